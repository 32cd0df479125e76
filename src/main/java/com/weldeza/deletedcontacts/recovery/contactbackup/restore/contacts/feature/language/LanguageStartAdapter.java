/*
 * Shows a selectable list of languages, each row with a name, a background that marks the active
 * entry, and an icon picked from the row's language code. A tap reports the row's code to the
 * IClickItemLanguage callback and then calls setCheck, which marks only the entries with that code
 * as active and redraws every row. The active flag lives on the shared LanguageModel objects, so
 * the highlight holds across rebinds until the next tap.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

import java.util.List;

/**
 * Binds the caller's list directly and keeps no copy, so setCheck changes the caller's
 * LanguageModel objects as well.
 */
public class LanguageStartAdapter extends RecyclerView.Adapter<LanguageStartAdapter.LangugeViewHolder> {

    private final List<LanguageModel> languageModelList;
    private final IClickItemLanguage iClickItemLanguage;
    private final Context context;


    public LanguageStartAdapter(List<LanguageModel> languageModelList, IClickItemLanguage iClickItemLanguage, Context context) {
        this.languageModelList = languageModelList;
        this.iClickItemLanguage = iClickItemLanguage;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of throwing.
        if (languageModelList != null) {
            return languageModelList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LangugeViewHolder holder, int position) {
        final LanguageModel languageModel = languageModelList.get(position);
        // A null entry is skipped and no text, background, icon or click listener is set for that
        // position.
        if (languageModel == null) {
            return;
        }

        holder.tvLang.setText(languageModel.getName());

        // The two background drawables are the only sign of which row is active, and setCheck
        // keeps that flag in step with the last tap.
        if (languageModel.getActive()) {
            holder.layoutItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_c8d7fe_c12_str_376efb_2));
        } else {
            holder.layoutItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_f4faff_c12));
        }

        // Each matched code loads a fixed drawable into icLang through Glide as a bitmap. For any
        // code not in this chain no image is loaded here.
        if (languageModel.getCode().equals("en")) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_en)
                    .into(holder.icLang);
        } else if (languageModel.getCode().equals("de")) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_ger)
                    .into(holder.icLang);
        } else if (languageModel.getCode().equals("es")) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_span)
                    .into(holder.icLang);
        } else if (languageModel.getCode().equals("fr")) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_fr)
                    .into(holder.icLang);
        } else if (languageModel.getCode().equals("pt")) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_port)
                    .into(holder.icLang);
        } else if (languageModel.getCode().equals("zh")) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_china)
                    .into(holder.icLang);
        } else if (languageModel.getCode().equals("hi")) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_hi)
                    .into(holder.icLang);
        } else if (languageModel.getCode().equals("in")) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_indo)
                    .into(holder.icLang);
        }

        // The callback gets the code before setCheck runs, so it sees the tap before the highlight
        // moves. Tapping the active row again reports the same code and leaves the same row
        // active.
        holder.layoutItem.setOnClickListener(view -> {
            iClickItemLanguage.onClickItemLanguage(languageModel.getCode());
            setCheck(languageModel.getCode());
        });
    }

    @NonNull
    @Override
    public LangugeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_start, parent, false);
        return new LangugeViewHolder(view);
    }

    /**
     * Looks up the icon, name and container views once for each inflated row, so binding does not
     * repeat findViewById.
     */
    public class LangugeViewHolder extends RecyclerView.ViewHolder {

        private ImageView icLang;
        private TextView tvLang;
        private ConstraintLayout layoutItem;

        public LangugeViewHolder(@NonNull View itemView) {
            super(itemView);
            icLang = itemView.findViewById(R.id.icLang);
            tvLang = itemView.findViewById(R.id.txtName);
            layoutItem = itemView.findViewById(R.id.layoutItem);
        }
    }

    /**
     * Every model whose code equals the argument becomes active and all others inactive. For
     * example, tapping "fr" sets only the "fr" entry to true. If two entries share a code, both
     * are marked. notifyDataSetChanged rebinds every visible row so the backgrounds match.
     */
    public void setCheck(String code) {
        for (LanguageModel model : languageModelList) {
            model.setActive(model.getCode().equals(code));
        }
        notifyDataSetChanged();
    }

}
