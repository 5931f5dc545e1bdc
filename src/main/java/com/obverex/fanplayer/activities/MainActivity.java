/*
 * Entry screen that asks for storage and phone-state permissions and starts host validation
 * through Api once none of them is denied. The check runs twice: right after the request in
 * onCreate, for permissions already held, and again in onRequestPermissionsResult when the user
 * answers. getApp reads an "app" intent extra and picks a section. It hands off to Api, or to
 * ApiMove with a type index, and falls back to MainActivity2 for anything else.
 */
package com.obverex.fanplayer.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.karan.churi.PermissionManager.PermissionManager;
import com.obverex.fanplayer.R;
import com.obverex.fanplayer.activities.moves.ApiMove;
import com.obverex.fanplayer.api.Api;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        permissionManager = new PermissionManager() {
            @Override
            public List<String> setPermission() {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_PHONE_STATE);
                return permissions;
            }
        };
        // checkAndRequestPermissions prompts for any missing permission, and the status read below
        // decides whether to go on at once.
        permissionManager.checkAndRequestPermissions(this);
        // Any exception while reading the status, such as get(0) on an empty list, is dropped, and
        // the activity then waits for the permission callback.
        try {
            if (permissionManager.getStatus().get(0).denied.size() == 0) {
                getdataAfterPermession();
            }
        }catch (Exception e){}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // checkResult updates the manager's status from the user's answer before the denied list
        // of the first status entry is tested.
        permissionManager.checkResult(requestCode, permissions, grantResults);
        if (permissionManager.getStatus().get(0).denied.size() == 0) {
            getdataAfterPermession();
        }
    }

    private void getdataAfterPermession() {
        new Api(MainActivity.this).getValidateHost();
    }

    void getApp(){
        Intent intent = getIntent();
        if(intent.getExtras() != null) {
            String app = "";
            if(intent.hasExtra("app")) {
                app = intent.getStringExtra("app");
            }
            // An absent extra leaves app empty and a null extra fails this test, so both fall
            // through to MainActivity2, as do unrecognised names.
            if (app != null && app.length() > 0) {
                if (app.equals("onlinetv")) {
                    new Api(this).getValidateHost();
                }else if (app.equals("movies")){
                    // The second ApiMove argument selects the section: 0 for movies, 1 for series,
                    // 2 for kids.
                    new ApiMove(this,0).getHostRequest();
                }else if (app.equals("series")){
                    new ApiMove(this,1).getHostRequest();
                }else if (app.equals("kids")){
                    new ApiMove(this,2).getHostRequest();
                }else {
                    // finish removes this activity, so back from MainActivity2 does not return
                    // here.
                    Intent myIntentLogin = new Intent(this, MainActivity2.class);
                    startActivity(myIntentLogin);
                    finish();
                }
            } else {
                Intent myIntentLogin = new Intent(this, MainActivity2.class);
                startActivity(myIntentLogin);
                finish();
            }
        }else {
            Intent myIntentLogin = new Intent(this, MainActivity2.class);
            startActivity(myIntentLogin);
            finish();
        }

    }
}
