/*
 * Shows one wallpaper and offers two actions on it. onCreate reads the id, name and image extras
 * once into fields that both click handlers and save_wallpaper share. The image URL goes to Glide
 * twice: first to draw it into the view, then again as a file when the user saves. The favourite
 * handler opens the database from filemethod, inserts a row and closes the database on each tap,
 * so no connection outlives the click.
 */
package com.minetix.guideps.wallpapers;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.Edit_Me;
import com.minetix.guideps.others.filemethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one wallpaper from the "name" and "image" extras. Save writes the image under
 * Edit_Me.Wallpapers_SavedPath; the favourite button, shown only when "buttonview" is "yes", adds
 * the wallpaper to the favourites database once per "id".
 */
public class wallpaperDetails extends Activity {
    String wall_id, wall_name, wall_image;
    ImageView imageView;
    TextView textName;
    Button bsave, bfavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaperdetails);
        wall_id = getIntent().getStringExtra("id");
        wall_name = getIntent().getStringExtra("name");
        wall_image = getIntent().getStringExtra("image");
        imageView = findViewById(R.id.wall_image);
        textName = findViewById(R.id.wall_name);
        bsave = findViewById(R.id.bsave);
        bfavorite = findViewById(R.id.bfavorite);

        textName.setText(wall_name);
        textName.setTypeface(MenuActivity.mfont);
        // The constant is compared first, so a missing "buttonview" extra (null) hides the button
        // instead of throwing.
        if (!ConstantFile.trueeValue.equals(getIntent().getStringExtra("buttonview"))) {
            bfavorite.setVisibility(View.GONE);
        }
        // Placeholder and error use the same drawable, so a failed load looks the same as one
        // still in progress.
        Glide.with(this)
                .load(wall_image)
                .apply(new RequestOptions().placeholder(R.drawable.ic_holder).error(R.drawable.ic_holder))
                .into(imageView);

        bsave.setOnClickListener(view -> {
            filemethod.vibrat_app(wallpaperDetails.this);
            save_wallpaper();
        });
        bfavorite.setOnClickListener(view -> {
            filemethod.vibrat_app(wallpaperDetails.this);
            SQLiteDatabase db = filemethod.wallpaper_db(this);
            // The values are bound as parameters rather than spliced into the SQL, so names that
            // contain quotes go in as they are. OR IGNORE drops the row when it clashes with a
            // table constraint, and the toast below shows in either case.
            db.execSQL("INSERT OR IGNORE INTO favorites (id, name, image) VALUES (?, ?, ?)",
                    new Object[]{wall_id, wall_name, wall_image});
            db.close();
            Toast.makeText(this, "Added To Favourites", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Copies the downloaded image file, as it came, to the wallpaper's name in the saved path.
     */
    private void save_wallpaper() {
        // asFile asks Glide for the downloaded file rather than a decoded bitmap. The callbacks
        // below run later, once the download ends.
        Glide.with(this).asFile().load(wall_image).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                File folder = new File(Edit_Me.Wallpapers_SavedPath);
                // The extension is taken from the URL itself. For a URL ending in sky.jpg and the
                // name Sky, the file is Sky.jpg. A URL without a readable extension gives an empty
                // string, so the file name ends in a bare dot.
                File saved = new File(folder, wall_name + "." + MimeTypeMap.getFileExtensionFromUrl(wall_image));
                // mkdirs returns false when the folder already exists, so its result is not
                // checked. If the folder cannot be made, opening the output stream below throws
                // and the failure toast shows.
                folder.mkdirs();
                try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(saved)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8 KB chunks until read returns -1 at end of file; a read into this
                    // non-empty buffer never returns 0 before the end.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                    Toast.makeText(wallpaperDetails.this, "Saved To " + saved.getPath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(wallpaperDetails.this, "Save Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(wallpaperDetails.this, "Save Failed", Toast.LENGTH_SHORT).show();
            }

            // Nothing from the resource is held once onResourceReady returns, so there is nothing
            // to release when Glide clears the target.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
