/*
 * Lists the app languages in settings and marks the saved one. Picking a different language saves
 * it and restarts at MainActivity; picking the saved one just closes the screen.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityLanguageBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LanguageActivity extends AppCompatActivity {

    List<LanguageModel> languageList;
    ActivityLanguageBinding binding;

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Here the locale is applied after the layout is inflated, whereas IntroActivity and
        // LanguageStartActivity apply it before inflating.
        SystemUtil.setLocale(this);
        initData();
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        LanguageAdapter languageAdapter = new LanguageAdapter(languageList, language -> {
            // Compares the pick with the saved code. Objects.equals also accepts a null saved
            // value, so null versus "en" counts as a change.
            if (!Objects.equals(language, SystemUtil.getPreLanguage(getBaseContext()))) {
                SystemUtil.saveLocale(getBaseContext(), language);
                back();
            } else {
                finish();
            }

        }, this);
        // Marks the saved language's row before the adapter is attached; an unknown or missing
        // code falls back to English.
        languageAdapter.setCheck(SystemUtil.getPreLanguage(getBaseContext()));
        binding.recyclerView.setLayoutManager(mlayoutManager);
        binding.recyclerView.setAdapter(languageAdapter);

    }

    public void back() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so earlier screens are not left behind the new MainActivity.
        this.finishAffinity();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        // This is the row order shown in the list. The codes must match those LanguageAdapter
        // checks when choosing flag icons.
        languageList = new ArrayList<>();
        languageList.add(new LanguageModel("English", "en"));
        languageList.add(new LanguageModel("Portuguese", "pt"));
        languageList.add(new LanguageModel("Spanish", "es"));
        languageList.add(new LanguageModel("German", "de"));
        languageList.add(new LanguageModel("French", "fr"));
        languageList.add(new LanguageModel("Chinese", "zh"));
        languageList.add(new LanguageModel("Hindi", "hi"));
        languageList.add(new LanguageModel("Indonesia", "in"));
    }
}
