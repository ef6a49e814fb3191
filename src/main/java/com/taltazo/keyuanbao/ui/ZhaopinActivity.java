package com.taltazo.keyuanbao.ui;

import app.listener.ZhaopinCityClickListener;
import app.listener.ZhaopinCloseListener;
import app.listener.ZhaopinSearchClickListener;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;

/**
 * Recruitment search form: city, job and company; at least one is needed. The city can be typed or
 * picked from the cities that have postings.
 */
public class ZhaopinActivity extends AppCompatActivity {

    /**
     * Read by the index entry before starting this screen, which loads the class.
     */
    public static int initMarker = 0;

    public Context context;
    public EditText cityInput;
    public EditText jobInput;
    public EditText companyInput;
    public String city;
    public String job;
    public String company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopin);
        context = this;
        findViewById(R.id.iv_back).setOnClickListener(new ZhaopinCloseListener(this));
        cityInput = findViewById(R.id.et_city);
        jobInput = findViewById(R.id.et_job);
        companyInput = findViewById(R.id.et_company);
        findViewById(R.id.tv_select_city).setOnClickListener(new ZhaopinCityClickListener(this));
        findViewById(R.id.btn_search).setOnClickListener(new ZhaopinSearchClickListener(this));
    }
}
