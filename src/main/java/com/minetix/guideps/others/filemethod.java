/*
 * Static helpers shared by the app's screens. They cover two custom dialogs built on one layout,
 * which pause MenuActivity.animatsrc while open, and a rating dialog that saves a yes/no verdict
 * in preferences. There is also a store-update prompt, short haptic taps, a connectivity check,
 * store and share intents, a package-name guard and the favourites database opener. The dialogs
 * and the guard read or write the preferences file named by ConstantFile.shared_pref_file_name, so
 * keys such as "btnvalue" and "MyReview" are shared with any other code that opens it. rateLink
 * and UpdateDialog both consult Network_Checker before leaving for the store, and button handlers
 * call vibrat_launcher or vibrat_app first for feedback.
 */
package com.minetix.guideps.others;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;
import com.minetix.guideps.mAdapter.mAdapter;

public class filemethod {

    /**
     * Shows the exit_dialog layout as a non-cancelable, centred dialog whose second button is
     * relabelled "Rate Us!" and opens the store page instead of closing the app; apart from that
     * it is built the same way as exit_Dialog.
     */
    public static void moreApps_Dialog(Activity mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog, null);
        // The theme is set on the calling Activity before the builder is made, so the builder
        // resolves its dialog styling from ThemeMain; this also changes the Activity's own theme.
        mContext.setTheme(R.style.ThemeMain);
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(mContext);
        mbuilder.setView(view);
        mbuilder.setCancelable(false);
        final AlertDialog dialog = mbuilder.create();
        dialog.show();
        // Copies the shown dialog's window attributes so that only gravity changes when they are
        // written back; the transparent background leaves just the inflated layout visible.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(wmlp);
        SharedPreferences shre = mContext.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor stado = shre.edit();
        // Records which dialog is open under "btnvalue" ("more" here, "exit" in exit_Dialog) for
        // any code reading the shared preferences file; apply() writes in the background.
        stado.putString("btnvalue", "more");
        stado.apply();
        // The menu animation stays paused until Cancel resumes it; the dialog ignores back presses
        // and outside touches, so Cancel is the only path here that resumes it.
        MenuActivity.animatsrc.pause();
        TextView txtMenu = view.findViewById(R.id.txtpopup);
        Button bcancel = view.findViewById(R.id.bcancel);
        Button bexit = view.findViewById(R.id.bexit);
        ListView myListV = view.findViewById(R.id.myListView);
        ProgressBar justprogr = view.findViewById(R.id.justprogr);
        // The list returned by retrieve is stored in MenuActivity.arrayList and that same
        // reference goes to the adapter, so any later change to the list shows once the adapter is
        // notified.
        MenuActivity.arrayList = new MenuActivity.intent_Context(mContext).retrieve(myListV, justprogr);
        myListV.setAdapter(new mAdapter(mContext, MenuActivity.arrayList));
        bcancel.setOnClickListener(view1 -> {
            vibrat_launcher(mContext);
            dialog.cancel();
            MenuActivity.animatsrc.resume();
        });
        bexit.setOnClickListener(view12 -> {
            vibrat_launcher(mContext);
            // The dialog is left open, so returning from the store page finds it still showing
            // with the animation paused.
            rateLink(mContext);
        });
        txtMenu.setTypeface(MenuActivity.mfontrandom);
        bcancel.setTypeface(MenuActivity.mfontbtn);
        bexit.setTypeface(MenuActivity.mfontbtn);
        bexit.setText("Rate Us!");
    }


    /**
     * Same dialog as moreApps_Dialog, but it stores "exit", keeps the layout's own button text,
     * and its button closes the dialog and finishes the calling Activity.
     */
    public static void exit_Dialog(Activity mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog, null);
        mContext.setTheme(R.style.ThemeMain);
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(mContext);
        mbuilder.setView(view);
        mbuilder.setCancelable(false);
        final AlertDialog dialog = mbuilder.create();
        dialog.show();
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(wmlp);
        SharedPreferences shre = mContext.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor stado = shre.edit();
        stado.putString("btnvalue", "exit");
        stado.apply();
        MenuActivity.animatsrc.pause();
        TextView txtMenu = view.findViewById(R.id.txtpopup);
        Button bcancel = view.findViewById(R.id.bcancel);
        Button bexit = view.findViewById(R.id.bexit);
        ListView myListV = view.findViewById(R.id.myListView);
        ProgressBar justprogr = view.findViewById(R.id.justprogr);
        MenuActivity.arrayList = new MenuActivity.intent_Context(mContext).retrieve(myListV, justprogr);
        myListV.setAdapter(new mAdapter(mContext, MenuActivity.arrayList));
        bcancel.setOnClickListener(view1 -> {
            vibrat_launcher(mContext);
            dialog.cancel();
            MenuActivity.animatsrc.resume();
        });
        bexit.setOnClickListener(view12 -> {
            vibrat_launcher(mContext);
            // The dialog is dismissed before finish() so its window is closed while the Activity
            // that owns it still exists.
            dialog.dismiss();
            mContext.finish();
        });
        txtMenu.setTypeface(MenuActivity.mfontrandom);
        bcancel.setTypeface(MenuActivity.mfontbtn);
        bexit.setTypeface(MenuActivity.mfontbtn);
    }


    /**
     * Gives a 40 ms tap at default strength: API 26 and later use VibrationEffect, older releases
     * use vibrate(long), and devices without a vibrator get nothing.
     */
    public static void vibrat_launcher(Context mcontext) {
        Vibrator objtvibr = (Vibrator) mcontext.getSystemService(Context.VIBRATOR_SERVICE);
        if (objtvibr.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                objtvibr.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                objtvibr.vibrate(40);
            }
        }
    }


    /**
     * Finishes the given Activity when the name stored under ConstantFile.string_livePackageName
     * differs from the running app's package name. The fallback is the app's own name, so the
     * check passes when nothing is stored; a stored "a.b" on an app named "c.d" ends the Activity.
     */
    public static void handasa_checker(Activity ourpackage) {
        String thepackage = ourpackage.getPackageName();
        SharedPreferences shre = ourpackage.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String livePackage = shre.getString(ConstantFile.string_livePackageName, thepackage);

        if (!thepackage.equals(livePackage)) {
            ourpackage.finish();
        }
    }

    /**
     * Opens this app's store listing. The market: URI is tried first, and if no Activity handles
     * it the https page is opened instead; when offline only a "No Internet" toast appears.
     */
    public static void rateLink(Activity mContext) {
        final String packname = mContext.getPackageName();
        if (Network_Checker(mContext)) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packname)));
            } catch (ActivityNotFoundException anfe) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packname)));
            }
        } else {
            Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a plain-text message with the app's store link through the system chooser, so the user
     * picks the target app; the subject line is fixed text.
     */
    public static void ShareApp_Link(Activity mContext) {
        String pckname = mContext.getPackageName();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String sAux = "Hey my friend check out this app\n";
        sAux = sAux + " https://play.google.com/store/apps/details?id=" + pckname + " \n";
        i.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        mContext.startActivity(Intent.createChooser(i, "Share via"));

    }

    /**
     * Same 40 ms tap as vibrat_launcher, but it takes an Activity instead of any Context.
     */
    public static void vibrat_app(Activity mContext) {
        Vibrator obtvibr = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (obtvibr.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                obtvibr.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                obtvibr.vibrate(40);
            }
        }
    }


    /**
     * Returns true when at least one network whose type name is WIFI or MOBILE (any case) reports
     * connected. Other types count as offline, and an empty array gives false.
     */
    public static boolean Network_Checker(Context con) {
        boolean wifiStatus = false;
        boolean mobileStatus = false;
        ConnectivityManager conxmgr = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] miLInfo = conxmgr.getAllNetworkInfo();
        for (NetworkInfo network : miLInfo) {
            if (network.getTypeName().equalsIgnoreCase("WIFI")) {
                if (network.isConnected()) {
                    wifiStatus = true;
                }
            }
            if (network.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (network.isConnected()) {
                    mobileStatus = true;
                }
            }
        }
        return wifiStatus || mobileStatus;
    }




    /**
     * Shows a non-cancelable update prompt whose title, message and target package all come from
     * preferences, each falling back to "default". Update opens the store page of the stored
     * package, which need not be this app, with the same market-then-https fallback as rateLink.
     * Cancel only vibrates, and either button closes the dialog the way AlertDialog buttons do.
     */
    public static void UpdateDialog(Activity ourpackage) {
        SharedPreferences shre = ourpackage.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String packagName = shre.getString(ConstantFile.string_newAppPackage, "default");
        String packageTitle = shre.getString(ConstantFile.string_newAppTitle, "default");
        String messageDialog = shre.getString(ConstantFile.string_newAppMessage, "default");
        AlertDialog.Builder malert = new AlertDialog.Builder(ourpackage);
        malert.setIcon(R.mipmap.ic_launcher);
        malert.setTitle(packageTitle);
        malert.setCancelable(false);
        malert.setMessage(messageDialog);
        malert.setPositiveButton("Update", (dialog, which) -> {
            vibrat_app(ourpackage);
            if (Network_Checker(ourpackage)) {
                try {
                    ourpackage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagName)));
                } catch (ActivityNotFoundException anfe) {
                    ourpackage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagName)));
                }
            } else {
                Toast.makeText(ourpackage, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
        malert.setNeutralButton("Cancel", (dialog, which) -> vibrat_app(ourpackage));

        malert.create().show();
    }


    /**
     * Shows a star-rating dialog. Each rating change saves "MyReview" as "yes" for 4 or 5 stars
     * and "no" otherwise, and Send opens the store through rateLink only on "yes", otherwise it
     * thanks the user. The verdict persists in preferences, so a "yes" from an earlier showing
     * still counts if the stars are left untouched this time.
     */
    public static void rateDialog(Activity mContext){
        View view = LayoutInflater.from(mContext).inflate(R.layout.rateus, null);
        mContext.setTheme(R.style.ThemeMain);
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(mContext);
        mbuilder.setView(view);
        mbuilder.setCancelable(false);
        final AlertDialog dialog = mbuilder.create();
        dialog.show();
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(wmlp);
        SharedPreferences shre = mContext.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // One editor is created here and reused by the listener on every rating change.
        SharedPreferences.Editor stado = shre.edit();

        TextView txtMenu = view.findViewById(R.id.rate_txtmenu);
        TextView txtsec = view.findViewById(R.id.rate_txtmenu2);
        Button bcancel = view.findViewById(R.id.rate_bcancel);
        Button bsend = view.findViewById(R.id.rate_send);

        RatingBar myRate  = view.findViewById(R.id.rate_ratingBar);
        //Changing The Bar's Color
        myRate.getProgressDrawable().setColorFilter(Color.parseColor("#F0F52020"), PorterDuff.Mode.SRC_ATOP);
        myRate.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            vibrat_launcher(mContext);
            // The float rating is truncated, so 3.5 stars becomes 3 and saves "no" while 4.5
            // becomes 4 and saves "yes"; 0 falls through to the default and saves "no".
            switch((int)ratingBar.getRating()) {
                case 1:
                    stado.putString("MyReview","no");
                    stado.apply();
                    break;
                case 2:
                    stado.putString("MyReview","no");
                    stado.apply();
                    break;
                case 3:
                    stado.putString("MyReview","no");
                    stado.apply();
                    break;
                case 4:
                    stado.putString("MyReview","yes");
                    stado.apply();
                    break;
                case 5:
                    stado.putString("MyReview","yes");
                    stado.apply();
                    break;
                default:
                    stado.putString("MyReview","no");
                    stado.apply();
                    break;
            }
        });
        bcancel.setOnClickListener(v -> {
            vibrat_launcher(mContext);
            dialog.cancel();
        });

        bsend.setOnClickListener(v -> {
            vibrat_launcher(mContext);
            // Reads back the saved verdict; if nothing was ever saved, the default "no" leads to
            // the thank-you path.
            if(shre.getString("MyReview","no").equals("yes")){
                rateLink(mContext);
                dialog.cancel();
            }else{
                dialog.cancel();

                Toast.makeText(mContext,"Thank You",Toast.LENGTH_SHORT).show();
            }

        });

        txtMenu.setTypeface(MenuActivity.mfontrandom);
        txtsec.setTypeface(MenuActivity.mfont);
        bcancel.setTypeface(MenuActivity.mfontbtn);
        bsend.setTypeface(MenuActivity.mfontbtn);

    }

    /**
     * Opens the favourites database ConstantFile.DBSqliteWallpaper, creating its table on first
     * use. A wallpaper's id is its key, so it is stored once.
     */
    public static SQLiteDatabase wallpaper_db(Context mContext) {
        SQLiteDatabase db = mContext.openOrCreateDatabase(ConstantFile.DBSqliteWallpaper, Context.MODE_PRIVATE, null);
        // IF NOT EXISTS turns this into a no-op after the first call, so running it on every open
        // leaves existing rows intact.
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (id TEXT PRIMARY KEY, name TEXT, image TEXT)");
        return db;
    }
}
