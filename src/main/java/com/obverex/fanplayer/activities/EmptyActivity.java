/*
 * Shows a message screen. When the launching intent carries extras, the text view shows the "msg"
 * extra followed by the identifier returned by Utils.getPhoneMac.
 */
package com.obverex.fanplayer.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obverex.fanplayer.R;
import com.obverex.fanplayer.utils.Utils;

public class EmptyActivity  extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // Without extras the layout's own text is left in place.
        if(getIntent().getExtras() != null){
            TextView msg = findViewById(R.id.empty_msg);
            msg.setText(getIntent().getStringExtra("msg") + " " + Utils.getPhoneMac(this));
        }
    }
}
