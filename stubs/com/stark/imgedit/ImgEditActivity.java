// Stand-in for the maker's SDK (not served).
package com.stark.imgedit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import app.imgedit.undo.UndoRedoBar;

public class ImgEditActivity extends AppCompatActivity {
    public Bitmap mainBitmap;
    public ImageView mainImage;
    public UndoRedoBar undoRedoBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView undo = new ImageView(this);
        undo.setId(sjfp.danmu.shengl.R.id.undo);
        ImageView redo = new ImageView(this);
        redo.setId(sjfp.danmu.shengl.R.id.redo);
        mainImage = new ImageView(this);
        root.addView(undo, new LinearLayout.LayoutParams(96, 96));
        root.addView(redo, new LinearLayout.LayoutParams(96, 96));
        root.addView(mainImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        undoRedoBar = new UndoRedoBar(this, root);
    }

    /** Shows the bitmap; when record is true it is pushed onto the bar's history. */
    public void changeMainBitmap(Bitmap bitmap, boolean record) {
        if (bitmap == null) return;
        mainBitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
        if (record && undoRedoBar != null) undoRedoBar.history.push(bitmap);
    }
}
