/*
 * Launcher menu listing five sections in a ListView: OnTV, Movies, Series, Kids and an Adult entry
 * that starts hidden. Choosing a visible entry starts the matching Api, ApiMove or ApiAdult host
 * request. The list is built only once permissions are granted, either in onCreate or in the
 * permission callback. Digit keys pressed anywhere build keySecret, which is shown in txt_code and
 * cleared five seconds after the last digit. A double tap opens a dialog for typing the code
 * instead. getSecret toggles the last entry's visibility, and isApp blocks a second launch until
 * back is pressed.
 */
package com.obverex.fanplayer.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.karan.churi.PermissionManager.PermissionManager;
import com.obverex.fanplayer.R;
import com.obverex.fanplayer.activities.adult.ApiAdult;
import com.obverex.fanplayer.activities.moves.ApiMove;
import com.obverex.fanplayer.adapters.AppsListAdapter;
import com.obverex.fanplayer.api.Api;
import com.obverex.fanplayer.models.SliderItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends AppCompatActivity {
    /**
     * Digits typed so far, at most four kept before getSecret is called; shared by key entry, the
     * dialog and the clearing ticker.
     */
    String keySecret = "";
    TextView txt_code;
     LinearLayout lay_bg;
      ListView list_app;
    List<SliderItem> apps ;
    AppsListAdapter appListAdapter ;
    PermissionManager permissionManager;
     /**
      * Index of the row last clicked or moved to by nextPos and prevPos.
      */
     int pos ;
     /**
      * Set when a section launch starts. While it is true, getApp ignores further clicks, and the
      * first back press clears it instead of leaving.
      */
     boolean isApp = false;
     /**
      * Seconds left on the clearing countdown, decremented by each run of mTicker.
      */
     int maxTime = 0 ;
     Runnable mTicker;
    Handler mHandler = new Handler();


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionManager.checkResult(requestCode, permissions, grantResults);
        if (permissionManager.getStatus().get(0).denied.size() == 0) {
            getdataAfterPermession();
        }
    }

    private void getdataAfterPermession() {
        // The list and apps are set only after permissions are granted; until then they stay null.
        txt_code = findViewById(R.id.txt_code);
        lay_bg = findViewById(R.id.lay_bg);
        list_app = findViewById(R.id.list_app);
        apps = new ArrayList<>();
        // Each SliderItem holds a label, an icon, whether the row is shown, and a section code
        // that getApp maps to a request. The hidden entry sits last because getSecret and prevPos
        // treat the final indices specially.
        apps.add(new SliderItem("OnTV", R.mipmap.ic_launcher, true,0));
        apps.add(new SliderItem("Movies", R.drawable.movies, true,1));
        apps.add(new SliderItem("Series", R.drawable.series, true,2));
        apps.add(new SliderItem("Kids", R.drawable.kids, true,3));
        apps.add(new SliderItem("Adult", R.drawable.adult, false,4));
        appListAdapter = new AppsListAdapter(this, apps);
        list_app.setAdapter(appListAdapter);

        list_app.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Clicks on hidden rows are ignored.
                if (apps.get(i).isShow()){
                    pos = i;
                    getApp(i);
                }


            }
        });

        list_app.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // If selection lands on a hidden row, it jumps back to the first row.
                if (apps.get(i).isShow() == false){
                    list_app.setSelection(0);
                    list_app.requestFocus();
                    list_app.requestFocus(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        list_app.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only key releases are acted on here: arrow keys step pos through prevPos or
                // nextPos and consume the release, while presses and other keys fall through to
                // the list.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    switch (i) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            prevPos();
                            return true;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            nextPos();
                            return true;
                    }
                }
                return false;
            }
        });
        list_app.setSelection(0);
        list_app.requestFocus();
        list_app.requestFocus(0);
    }

    /**
     * Steps forward, wrapping from the last row to 0, and also resets to 0 if the new row is
     * hidden. With Adult hidden: pos 3 becomes 4, which is hidden, so pos becomes 0.
     */
    private void nextPos(){

        if (pos+1 < apps.size()){
            pos = pos + 1;

        }else{
            pos = 0;
        }

        if (apps.get(pos).isShow() == false){
            pos=0;
        }

        list_app.setSelection(pos);
        list_app.requestFocus();
        list_app.requestFocus(pos);

    }

    /**
     * Steps back, wrapping from 0 to the last row; if that row is hidden, pos becomes the
     * second-to-last index. With Adult hidden: pos 0 becomes 4, which is hidden, so pos becomes 3
     * (Kids).
     */
    private void prevPos(){
        if ((pos-1)>=0){
            pos = pos - 1;

        }else{
            pos = apps.size() - 1;
        }

        if (apps.get(pos).isShow() == false){
            pos = apps.size() - 2;
        }

        list_app.setSelection(pos);
        list_app.requestFocus();
        list_app.requestFocus(pos);
    }

    /**
     * Maps the row's section code, not its list index, to a request: 0 to Api host validation, 1–3
     * to ApiMove types 0–2, and 4 to ApiAdult. isApp is set first, so repeated clicks start only
     * one request; a code outside 0–4 still sets it.
     */
    private void getApp(int pos){
        if (isApp)
            return;
        isApp = true;
        int app = apps.get(pos).getPos();
        Log.e("pos:",":"+app);
        if (app==0)
            new Api(this).getValidateHost();
        else if (app==1)
           new ApiMove(this,0).getHostRequest();
        else if (app==2)
            new ApiMove(this,1).getHostRequest();
        else if (app==3)
            new ApiMove(this,2).getHostRequest();
        else if (app==4)
            new ApiAdult(this).getHostRequest();
    }

    /**
     * Numeric dialog: only an exact match stores the code in keySecret and calls getSecret. Any
     * other entry just closes the dialog, and Cancel changes nothing.
     */
    private void showDialog1() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Enter Secret Code");
        builder.setCancelable(false);
        final EditText input=new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);


        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (input.getText().toString().equals("6699")){
                    keySecret = "6699";
                    getSecret();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // Digit releases anywhere in the activity feed keySecret, and every event is still passed
        // to super so normal handling continues.
        if (ev.getAction() == KeyEvent.ACTION_UP){
            if (ev.getKeyCode() == KeyEvent.KEYCODE_0 || ev.getKeyCode() == KeyEvent.KEYCODE_1
                    || ev.getKeyCode() == KeyEvent.KEYCODE_2 || ev.getKeyCode() == KeyEvent.KEYCODE_3
                    || ev.getKeyCode() == KeyEvent.KEYCODE_4 || ev.getKeyCode() == KeyEvent.KEYCODE_5
                    || ev.getKeyCode() == KeyEvent.KEYCODE_6 || ev.getKeyCode() == KeyEvent.KEYCODE_7
                    || ev.getKeyCode() == KeyEvent.KEYCODE_8 || ev.getKeyCode() == KeyEvent.KEYCODE_9 ){

                // A fifth digit calls getSecret without being appended. If the hidden row was just
                // revealed, this call hides it again and clears the code.
                if (keySecret.length()==4){
                    getSecret();
                }else {
                    // getDisplayLabel supplies the digit character for the pressed key.
                    keySecret += ev.getDisplayLabel();
                    txt_code.setText(""+keySecret);
                    if (keySecret.length()==4){
                      getSecret();
                    }
                    // Each stored digit restarts the countdown from five.
                    startTimer();
                }
            }
        }
        return super.dispatchKeyEvent(ev);
    }

    /**
     * Cancels any pending tick, then runs the new ticker once right away. Each run with maxTime of
     * at least 1 decrements it and reposts itself one second later. Starting from 5, runs at 0 to
     * 4 seconds count down to 0, and the run at 5 seconds clears keySecret and stops.
     */
    private void startTimer(){

        maxTime = 5 ;
        mHandler.removeCallbacks(mTicker);
        mTicker = new Runnable() {
            @Override
            public void run() {
                if (maxTime < 1){
                    keySecret = "";
                    return;
                }

                runNextTicker();

            }
        };

        mTicker.run();

    }

    private void runNextTicker() {
        maxTime -- ;
        // postAtTime uses uptime, so the next tick is measured on the same clock as
        // SystemClock.uptimeMillis.
        long next = SystemClock.uptimeMillis() + 1000;
        mHandler.postAtTime(mTicker,next);
    }

    /**
     * Toggles the last row. While it is hidden, a keySecret containing the code reveals it and
     * keeps keySecret; any other value clears keySecret and txt_code. While it is shown, every
     * call hides it and clears both. Exceptions, for example when apps is still null before
     * permissions are granted, are printed and ignored.
     */
    private void getSecret(){
        try {
            if (apps.get(apps.size() - 1).isShow() == false) {

                if (keySecret.contains("6699")) {
                    apps.get(apps.size() - 1).setShow(true);
                    appListAdapter.notifyDataSetChanged();
                } else {
                    keySecret = "";
                    txt_code.setText("");
                }

            } else {
                apps.get(apps.size() - 1).setShow(false);
                appListAdapter.notifyDataSetChanged();
                keySecret = "";
                txt_code.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // txt_code is looked up here too, so typed digits can show before permissions are granted
        // and the list is built.
        txt_code = findViewById(R.id.txt_code);
        chechPermesion();

    }

    private void chechPermesion(){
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
        // As in the entry screen, the list is built at once only if the first status entry lists
        // no denied permission; otherwise onRequestPermissionsResult builds it.
        permissionManager.checkAndRequestPermissions(this);
        try {
            if (permissionManager.getStatus().get(0).denied.size() == 0) {
                getdataAfterPermession();
            }
        }catch (Exception e){}
    }


    /**
     * Double-tap state: tap times in milliseconds and the count of taps in the current sequence;
     * init_x and init_y hold the last press position.
     */
    float init_x, init_y;
    private int count = 0;
    private long firstClick, lastClick;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            init_x = event.getX();
            init_y = event.getY();


            //init Vars for Click
            if (firstClick != 0 && System.currentTimeMillis() - firstClick > 300) {
                count = 0;
            }
            count++;
            if (count == 1) {

                firstClick = System.currentTimeMillis();
            } else if (count == 2) {
                lastClick = System.currentTimeMillis();
                if (lastClick - firstClick < 300) {
                    showDialog1();

                }


            }



        }
        return true;
    }

    /**
     * The first back press after a launch only clears isApp so another section can start, and the
     * next one leaves normally.
     */
    @Override
    public void onBackPressed() {
        if (isApp){
            isApp = false;
        }else
          super.onBackPressed();
    }
}
