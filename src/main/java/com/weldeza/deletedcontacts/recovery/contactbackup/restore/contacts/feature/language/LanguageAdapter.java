/*
 * Binds language rows with a name, a flag icon and a check mark, and turns a tap into a single
 * selection. The adapter works directly on the caller's list objects. setCheck and the click
 * handler flip each model's active flag, notifyDataSetChanged redraws the rows, and the tapped
 * code is passed to the IClickItemLanguage callback.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LangugeViewHolder> {

    /**
     * Holds the same list the activity built, by reference, so active flags set here change those
     * same models.
     */
    private List<LanguageModel> languageModelList;
    private IClickItemLanguage iClickItemLanguage;
    private Context context;

    public LanguageAdapter(List<LanguageModel> languageList, IClickItemLanguage iClickItemLanguage, Context context) {
        this.languageModelList = languageList;
        this.iClickItemLanguage = iClickItemLanguage;
        this.context = context;
    }

    @NonNull
    @Override
    public LanguageAdapter.LangugeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LangugeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (languageModelList != null) {
            return languageModelList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageAdapter.LangugeViewHolder holder, int position) {
        final LanguageModel languageModel = languageModelList.get(position);
        // A null entry leaves the recycled row as it was last bound.
        if (languageModel == null) return;
        holder.txtName.setText(languageModel.getName());
        holder.imgCheck.setImageResource(languageModel.getActive() ? R.drawable.ic_check_red : R.drawable.ic_check_black);
        // Picks a bundled flag by code through Glide. A code outside these eight loads no image,
        // so the row keeps whatever its view already showed.
        if (languageModel.getCode().equals("en")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_en).into(holder.icLang);
        } else if (languageModel.getCode().equals("de")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_ger).into(holder.icLang);
        } else if (languageModel.getCode().equals("es")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_span).into(holder.icLang);
        } else if (languageModel.getCode().equals("fr")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_fr).into(holder.icLang);
        } else if (languageModel.getCode().equals("pt")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_port).into(holder.icLang);
        } else if (languageModel.getCode().equals("zh")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_china).into(holder.icLang);
        } else if (languageModel.getCode().equals("hi")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_hi).into(holder.icLang);
        } else if (languageModel.getCode().equals("in")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_indo).into(holder.icLang);
        }

        holder.layoutItem.setOnClickListener(v -> {
            // The callback receives the tapped code before any flag changes or rows redraw.
            iClickItemLanguage.onClickItemLanguage(languageModel.getCode());
            for (LanguageModel model : languageModelList) {
                // The comparison is by reference, so exactly the tapped model becomes active and
                // every other one inactive, leaving one check mark.
                if (model == languageModel) {
                    languageModel.setActive(true);
                } else {
                    model.setActive(false);
                }
            }

            // Redraws every row, because the previously checked row may be anywhere in the list.
            notifyDataSetChanged();
        });

    }


    public class LangugeViewHolder extends RecyclerView.ViewHolder {

        private ImageView icLang;
        private ImageView imgCheck;
        private TextView txtName;
        private LinearLayout layoutItem;
        private View divider;

        public LangugeViewHolder(@NonNull View itemView) {
            super(itemView);
            icLang = itemView.findViewById(R.id.icLang);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            txtName = itemView.findViewById(R.id.txtName);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            divider = itemView.findViewById(R.id.bottom_divider);
        }
    }

    /**
     * Activates the row whose code equals code and clears the rest. If none matches (for example
     * "ja", or null), English is activated instead. Only that fallback branch calls
     * notifyDataSetChanged; on a direct match only the flags change, and LanguageActivity shows
     * them by attaching the adapter afterwards.
     */
    public void setCheck(String code) {
        boolean found = false;
        for (LanguageModel model : languageModelList) {
            if (model.getCode().equals(code)) {
                model.setActive(true);
                found = true;
            } else {
                model.setActive(false);
            }
        }
        if (!found) {
            for (LanguageModel model : languageModelList) {
                if (model.getCode().equals("en")) {
                    model.setActive(true);
                }
            }
            notifyDataSetChanged();
        }
    }
}
