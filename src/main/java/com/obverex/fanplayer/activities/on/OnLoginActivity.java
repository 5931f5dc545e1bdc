/*
 * Login screen that shows any message from the launching intent's msg extra and the device value
 * from Utils.getPhoneMac. On a button press it stores the typed code and starts host validation
 * through Api. Nothing happens unless the code is exactly ten characters.
 */
package com.obverex.fanplayer.activities.on;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obverex.fanplayer.R;
import com.obverex.fanplayer.api.Api;
import com.obverex.fanplayer.utils.Utils;

public class OnLoginActivity extends AppCompatActivity {
    String key_login="";
    Context context;
    String user_code = "auto_code_";
    EditText code_txt;
    TextView txtMac, txt_login_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.on_activity_login);
        context = this;
        Button login_btn;
        code_txt = findViewById(R.id.code_txt);
        txtMac = findViewById(R.id.txtMac);
        txt_login_message = findViewById(R.id.txt_login_message);
        if (getIntent() != null) {
            if (getIntent().hasExtra("msg")) {
                txt_login_message.setText(getIntent().getStringExtra("msg"));
            }
            txtMac.setText(Utils.getPhoneMac(context));
        }
        login_btn = findViewById(R.id.login_btn);
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code must be exactly ten characters; shorter or longer input is ignored with
                // no feedback.
                if (code_txt.getText().length() == 10)
                    getdata();
            }
        });
    }

    private void getdata() {
        user_code = code_txt.getText().toString();
        // The code is saved under the user_code key before the Api object is created and called,
        // so the stored value is already updated when getValidateHost runs.
        Utils.writeString(this, "user_code", user_code);
        Api api = new Api(this);
        api.getValidateHost();
    }
    
}
