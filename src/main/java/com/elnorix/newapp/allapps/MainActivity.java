/*
 * Builds a plain list screen whose rows follow ServiceType's declaration order, each labelled with
 * the name ServiceInfoFactory gives that type. A tap starts DetailsActivity with the tapped row's
 * ServiceType as the "SERVICEENUM" extra, so row positions and enum positions must stay aligned.
 */
package com.elnorix.newapp.allapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.ServiceInfoFactory;
import unnamed.ServiceType;

/**
 * Lists the services by name; tapping one opens DetailsActivity for it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept final so the click listener can map a row position back to its type; rows are added
        // below in this same order.
        final ServiceType[] types = ServiceType.values();
        ArrayList<String> names = new ArrayList<String>();
        for (ServiceType type : types) {
            names.add(ServiceInfoFactory.create(type, this).getName());
        }
        ListView servicesList = new ListView(this);
        servicesList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        servicesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, DetailsActivity.class).putExtra("SERVICEENUM", types[position]));
            }
        });
        setContentView(servicesList);
    }
}
