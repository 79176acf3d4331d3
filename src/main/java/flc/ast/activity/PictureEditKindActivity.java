/*
 * Edits one image file in one of six modes: skin smoothing, filter, crop, drawing, colour tuning
 * or stickers. The caller sets the static imgPath and kind before launch. initData decodes the
 * file into myBitmap, shows the one panel for kind and calls the matching setKind method, which
 * builds that mode's list or seek bars. Most edits start again from myBitmap and store their
 * result in editBitmap. Saving writes a PNG under "/myTemp" on a background task through RxUtil,
 * returns its path as the "EDIT_IMG_PATH" extra with RESULT_OK, and closes the activity.
 */
package flc.ast.activity;

import image.ImageColorTuner;
import image.MatrixDecomposer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bitmap.BitmapFileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import filter.FilterItem;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.CutAdapter;
import flc.ast.adapter.MyFilterAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.bean.MyCutBean;
import flc.ast.bean.MyStickerBean;
import flc.ast.databinding.ActivityPictureEditKindBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sjfp.danmu.shengl.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureEditKindActivity extends BaseAc<ActivityPictureEditKindBinding> {
    /**
     * Static, so the value outlives this activity and is read again on the next launch. If it is
     * empty, initData returns before any panel is shown.
     */
    public static String imgPath = ""; // 传进来的图片路径
    /**
     * Selects the mode from 0 to 5 in both initData and startSaveImg. Any other value opens no
     * panel, and the save button then does nothing.
     */
    public static int kind = 0; // 传进来的第几项

    /**
     * Only the adapter for the current kind is created; the other three stay null for the life of
     * the activity.
     */
    private MyFilterAdapter filterAdapter;
    private CutAdapter cutAdapter;
    private ColorAdapter colorAdapter;
    private StickerAdapter stickerAdapter;

    /**
     * Index of the selected item, shared by all four adapters. This works because only one adapter
     * exists per launch. It starts at 0 because item 0 is the preselected entry in the filter,
     * crop and colour lists.
     */
    private int oldPosition = 0;
    private PenBrush penBrush;
    /**
     * Brush and eraser widths are kept apart so switching tools restores each one's own size. Both
     * start at 15, which equals the slider formula progress*2+5 at the initial progress of 5.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    /**
     * Filter and smoothing work on a copy of this bitmap, so each new choice starts from the
     * loaded image and earlier results do not pile up.
     */
    private Bitmap myBitmap; // 原始图片
    /**
     * Stays null until an edit succeeds. startSaveImg refuses to save in modes 0, 1 and 4 while it
     * is null.
     */
    private Bitmap editBitmap; // 编辑后的bitmap
    /**
     * Tuning values given to ImageColorTuner.tuneColor. setKind5 resets them to these same
     * defaults.
     */
    private float myBrightness = 1.0f;
    private float myContrast = 0;
    private float mySaturation = 1.0f;

    @Override
    public int onCreate() {
        // Layout resource that the base class inflates for mDataBinding.
        return R.layout.activity_picture_edit_kind;
    }

    @Override
    public void initView() {
        // This listener finishes directly, so the back button skips the FastClickUtil check that
        // onClickCallback applies to the views registered with this below.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPictureKindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPictureKindCancel.setOnClickListener(this);
        mDataBinding.ivPictureKindRight.setOnClickListener(this);
        mDataBinding.ivPictureKind4Brush.setOnClickListener(this);
        mDataBinding.ivPictureKind4Eraser.setOnClickListener(this);
        mDataBinding.llPictureKind5Btn1.setOnClickListener(this);
        mDataBinding.llPictureKind5Btn2.setOnClickListener(this);
        mDataBinding.llPictureKind5Btn3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty path ends setup here, leaving the image empty, every panel hidden and all
        // adapters and penBrush null.
        if (TextUtils.isEmpty(imgPath)) return;
        // Fit-to-screen with scaling off keeps the bitmap rectangle fixed, which the crop panel
        // relies on when it reads getBitmapRect.
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageView.setScaleEnabled(false);
        // When FileUtils.isFileExists(imgPath) is false, myBitmap stays null and the view shows
        // nothing. The mode panels still open.
        myBitmap = !FileUtils.isFileExists(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        mDataBinding.imageView.setImageBitmap(myBitmap);
        // Each case shows only its own controls and then builds them. Modes 2, 3 and 5 also reveal
        // an overlay (crop panel, drawing view or sticker view) above the image.
        switch (kind) {
            case 0: // 美颜
                mDataBinding.tvTitle.setText(R.string.picture_edit_kind1);
                mDataBinding.llPictureKind1.setVisibility(View.VISIBLE);
                setKind1();
                break;
            case 1: // 滤镜
                mDataBinding.tvTitle.setText(R.string.picture_edit_kind2);
                mDataBinding.rvFilter.setVisibility(View.VISIBLE);
                setKind2();
                break;
            case 2: // 裁剪
                mDataBinding.tvTitle.setText(R.string.picture_edit_kind3);
                mDataBinding.rvCut.setVisibility(View.VISIBLE);
                mDataBinding.cropPanel.setVisibility(View.VISIBLE);
                setKind3();
                break;
            case 3: // 画笔
                mDataBinding.tvTitle.setText(R.string.picture_edit_kind4);
                mDataBinding.llPictureKind4.setVisibility(View.VISIBLE);
                mDataBinding.drawingView.setVisibility(View.VISIBLE);
                setKind4();
                break;
            case 4: // 调色
                mDataBinding.tvTitle.setText(R.string.picture_edit_kind5);
                mDataBinding.llPictureKind5.setVisibility(View.VISIBLE);
                setKind5();
                break;
            case 5: // 贴纸
                mDataBinding.tvTitle.setText(R.string.picture_edit_kind6);
                mDataBinding.rvSticker.setVisibility(View.VISIBLE);
                mDataBinding.stickerView.setVisibility(View.VISIBLE);
                setKind6();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The branches are tested by identity. With one adapter per launch, the first non-null
        // match is always the adapter that was clicked.
        if (adapter == filterAdapter) {
            // Clears the old highlight before moving oldPosition, so exactly one item stays
            // marked. Clicking the selected item again clears and re-marks it and still reapplies
            // the filter.
            filterAdapter.getItem(oldPosition).selected = false;
            filterAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            filterAdapter.getItem(position).selected = true;
            filterAdapter.notifyItemChanged(position);
            setFilter(position);
        } else if (adapter == cutAdapter) {
            cutAdapter.getItem(oldPosition).selected = false;
            cutAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            cutAdapter.getItem(position).selected = true;
            cutAdapter.notifyItemChanged(position);
            // Ratio is width over height; -1 for the first item is passed through unchanged to
            // setRatioCropRect.
            mDataBinding.cropPanel.setRatioCropRect(mDataBinding.imageView.getBitmapRect(), cutAdapter.getItem(position).ratio);
        } else if (adapter == colorAdapter) {
            colorAdapter.getItem(oldPosition).selected = false;
            colorAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            colorAdapter.getItem(position).selected = true;
            colorAdapter.notifyItemChanged(position);
            // Colours are stored as "#RRGGBB" strings. Color.parseColor throws
            // IllegalArgumentException on any other format.
            penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
        } else if (adapter == stickerAdapter) {
            // Sticker items carry no selection state here. Every click adds another sticker,
            // including repeats of the same one.
            stickerAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            stickerAdapter.notifyItemChanged(position);
            // Decodes the full sticker drawable on every click. The view then holds one more
            // sticker each time.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).stickerId);
            mDataBinding.stickerView.addSticker(icon);
        }
    }

    /**
     * @return 计算进度
     **/

    private int calSeekBarProgress(SeekBar seekBar, float realValue, ColorTuneRange colorTuneRange) {
        // Maps a real value onto the bar linearly. For example, with min 0, range 2 and max 100, a
        // value of 1.0 gives (int)(100 * 0.5) = 50. The cast truncates toward zero, and a range of
        // zero would divide by zero.
        float range = colorTuneRange.getRange();
        return (int) (seekBar.getMax() * ((realValue - colorTuneRange.getMin()) / range));
    }

    /**
     * @return 计算真实数值
     **/

    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        // Inverse of calSeekBarProgress. With min 0, range 2 and max 100, progress 50 gives 0 +
        // 0.5 * 2 = 1.0. Multiplying by 1.0f makes progress/max a float division; integer division
        // would give only 0 or 1.
        return colorTuneRange.getMin() + (progress * 1.0f / seekBar.getMax()) * colorTuneRange.getRange();
    }

    private void clearPenTools() {
        // Returns both tool icons and sliders to the off state, so the caller has to highlight
        // only the chosen tool afterwards.
        mDataBinding.ivPictureKind4Brush.setImageResource(R.drawable.huabi2);
        mDataBinding.ivPictureKind4Eraser.setImageResource(R.drawable.xaingpi2);
        mDataBinding.sbBrush.setVisibility(View.GONE);
        mDataBinding.sbEraser.setVisibility(View.GONE);
    }

    private void clearToneButtons() {
        // Hides all three sliders and turns all three buttons off; each tone case in
        // onClickCallback then turns one back on.
        mDataBinding.sbBrightness.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.ivBrightness.setImageResource(R.drawable.liangdu1);
        mDataBinding.ivSaturation.setImageResource(R.drawable.baohedu1);
        mDataBinding.ivContrast.setImageResource(R.drawable.duibidu1);
        mDataBinding.tvBrightness.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvSaturation.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvContrast.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.llPictureKind5Btn1.setBackgroundResource(R.drawable.shape_adjust_btn_off);
        mDataBinding.llPictureKind5Btn2.setBackgroundResource(R.drawable.shape_adjust_btn_off);
        mDataBinding.llPictureKind5Btn3.setBackgroundResource(R.drawable.shape_adjust_btn_off);
    }

    private void initPen() {
        // The starting colour and size match the first colour item, which is preselected, and the
        // paintWidth default.
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#333333"));
        penBrush.setSize(15);
        mDataBinding.drawingView.setBrush(penBrush);
        mDataBinding.sbBrush.setMax(50);
        // setProgress runs before the listener is attached, so it does not overwrite the initial
        // size of 15.
        mDataBinding.sbBrush.setProgress(5);
        mDataBinding.sbBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0..50 maps to widths 5..105. For example, progress 10 gives 25.
                paintWidth = progress * 2 + 5;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbEraser.setMax(50);
        mDataBinding.sbEraser.setProgress(5);
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = progress * 2 + 5;
                // Changes the shared brush size as the eraser slider moves. This slider is visible
                // only after the eraser button, which also sets eraser mode.
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void saveCutImg() {
        showDialog(getString(R.string.img_save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Reads the crop rectangle in view coordinates. The image matrix is split by
                // MatrixDecomposer and rebuilt into a plain Matrix before mapRect transforms the
                // rectangle in place.
                RectF drawRect = mDataBinding.cropPanel.getCropRect();
                Matrix unionMatrix = mDataBinding.imageView.getImageViewMatrix();
                float[] matrixValues = new float[9];
                unionMatrix.getValues(matrixValues);
                MatrixDecomposer imageViewMatrix = new MatrixDecomposer(matrixValues).decompose();
                Matrix decompositionMatrix = new Matrix();
                decompositionMatrix.setValues(imageViewMatrix.toMatrixValues());
                decompositionMatrix.mapRect(drawRect);
                // The float edges are truncated to ints, so 10.7 becomes 10. Bitmap.createBitmap
                // throws if the rectangle reaches outside myBitmap or has zero width or height,
                // and it needs myBitmap to be non-null.
                Bitmap bitmap = Bitmap.createBitmap(myBitmap, (int) drawRect.left, (int) drawRect.top, (int) drawRect.width(), (int) drawRect.height());
                //保存裁剪
                String path = FileUtil.generateFilePath("/myTemp", ".png");
                BitmapFileUtil.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
                // The path goes to accept, which runs the result steps below. Crop mode never
                // reads editBitmap.
                emitter.onNext(path);
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                // The caller reads the saved file from the "EDIT_IMG_PATH" extra. This is the same
                // key and result code that saveImg uses.
                Intent intent = new Intent();
                intent.putExtra("EDIT_IMG_PATH", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void saveImg() {
        showDialog(getString(R.string.img_save_ing));
        // The dialog appears first and the write starts 500 ms later. In sticker mode that adds
        // another delay on top of the 500 ms already waited in startSaveImg.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        String path = FileUtil.generateFilePath("/myTemp", ".png");
                        // Saves whatever editBitmap holds when the task runs. This is why every
                        // caller sets it or checks it for null first.
                        BitmapFileUtil.saveBitmap(editBitmap, path, Bitmap.CompressFormat.PNG);
                        emitter.onNext(path);
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        Intent intent = new Intent();
                        intent.putExtra("EDIT_IMG_PATH", path);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }, 500);
    }

    private void setFilter(final int position) {
        // Each call starts a new background task. Rapid clicks can overlap, and the task that
        // finishes last decides what is shown.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Works on a mutable ARGB_8888 copy of myBitmap, so the loaded image stays
                // unchanged. The list position, item 0 included, is passed as-is to
                // PhotoProcessing.a.
                Bitmap bitmap = Bitmap.createBitmap(myBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.a(bitmap, position);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The result replaces editBitmap without recycling the previous one.
                    editBitmap = bitmap;
                    mDataBinding.imageView.setImageBitmap(bitmap); // 展示
                }
            }
        });
    }

    private void setKind1() {
        // Processing runs only when the finger lifts, not on every progress step. Both sliders go
        // through setSeekBar, which reads both values together.
        mDataBinding.sbSmooth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setSeekBar();
            }
        });
        mDataBinding.sbWhite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setSeekBar();
            }
        });
    }

    private void setKind2() {
        // The 12 items index filterNames directly, so the "filters" array needs at least 12
        // entries. Otherwise an ArrayIndexOutOfBoundsException is thrown. Each item's list
        // position is the index later given to setFilter.
        String[] filterNames = getResources().getStringArray(R.array.filters);
        List<FilterItem> list = new ArrayList<>();
        // Only the first item starts selected, matching oldPosition 0.
        list.add(new FilterItem(filterNames[0], "#00000000", true));
        list.add(new FilterItem(filterNames[1], "#323333", false));
        list.add(new FilterItem(filterNames[2], "#C376F3", false));
        list.add(new FilterItem(filterNames[3], "#6F7171", false));
        list.add(new FilterItem(filterNames[4], "#505151", false));
        list.add(new FilterItem(filterNames[5], "#999999", false));
        list.add(new FilterItem(filterNames[6], "#513232", false));
        list.add(new FilterItem(filterNames[7], "#787A7A", false));
        list.add(new FilterItem(filterNames[8], "#5000FF00", false));
        list.add(new FilterItem(filterNames[9], "#500000FF", false));
        list.add(new FilterItem(filterNames[10], "#50FF0000", false));
        list.add(new FilterItem(filterNames[11], "#50FFFF00", false));
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new MyFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(list);
    }

    private void setKind3() {
        //控件初始化完成后，将裁剪区域设为图片区域
        mDataBinding.imageView.post(new Runnable() {
            @Override
            public void run() {
                RectF rectF = mDataBinding.imageView.getBitmapRect();
                mDataBinding.cropPanel.setCropRect(rectF);
            }
        });
        List<MyCutBean> list = new ArrayList<>();
        // The first entry, with ratio -1, starts selected and matches the full-image crop set
        // above. The other ratios are width/height, for example 2:3 gives 0.6666666667.
        list.add(new MyCutBean(getString(R.string.img_text), R.drawable.yuanshi1, R.drawable.yuanshi2, -1.0f, true));
        list.add(new MyCutBean("1:1", R.drawable.bl11_1, R.drawable.bl11_2, 1.0f, false));
        list.add(new MyCutBean("1:2", R.drawable.bl12_1, R.drawable.bl12_2, 0.5f, false));
        list.add(new MyCutBean("1:3", R.drawable.bl13_1, R.drawable.bl13_2, 0.33333333333333f, false));
        list.add(new MyCutBean("2:3", R.drawable.bl23_1, R.drawable.bl23_2, 0.6666666667f, false));
        list.add(new MyCutBean("3:4", R.drawable.bl34_1, R.drawable.bl34_2, 0.75f, false));
        mDataBinding.rvCut.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cutAdapter = new CutAdapter();
        mDataBinding.rvCut.setAdapter(cutAdapter);
        cutAdapter.setOnItemClickListener(this);
        cutAdapter.setList(list);
    }

    private void setKind4() {
        // penBrush has to exist before any colour click, because onItemClickCallback calls
        // setColor on it.
        initPen();
        List<MyColorBean> list = new ArrayList<>();
        // The first colour is preselected and matches the initial brush colour in initPen.
        list.add(new MyColorBean("#333333", true));
        list.add(new MyColorBean("#FFFFFF", false));
        list.add(new MyColorBean("#E12D2D", false));
        list.add(new MyColorBean("#FFA8A8", false));
        list.add(new MyColorBean("#FFB652", false));
        list.add(new MyColorBean("#FFF62C", false));
        list.add(new MyColorBean("#79BA56", false));
        list.add(new MyColorBean("#35B9B0", false));
        list.add(new MyColorBean("#3F68BC", false));
        list.add(new MyColorBean("#9F45F1", false));
        list.add(new MyColorBean("#E85C90", false));
        list.add(new MyColorBean("#C0C0C0", false));
        list.add(new MyColorBean("#CA58C9", false));
        list.add(new MyColorBean("#8A72E1", false));
        list.add(new MyColorBean("#46D5AF", false));
        list.add(new MyColorBean("#5E8C4F", false));
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        colorAdapter.setList(list);
    }

    private void setKind5() {
        // Values are reset, and the bars are positioned, before the listeners are attached. This
        // leaves editBitmap null until the user moves a bar.
        myBrightness = 1.0f;
        mySaturation = 1.0f;
        myContrast = 0;
        mDataBinding.sbBrightness.setProgress(calSeekBarProgress(mDataBinding.sbBrightness, myBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgress(calSeekBarProgress(mDataBinding.sbSaturation, mySaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbContrast.setProgress(calSeekBarProgress(mDataBinding.sbContrast, myContrast, ColorTuneRange.CONTRAST));
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress step recomputes the real value and re-tunes on the UI thread. All
                // three values are applied together each time.
                myBrightness = calSeekBarRealValue(mDataBinding.sbBrightness, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mySaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void setKind6() {
        List<MyStickerBean> list = new ArrayList<>();
        // All stickers start unselected; a click adds one without marking it.
        list.add(new MyStickerBean(R.drawable.bq1, R.drawable.bqq1, false));
        list.add(new MyStickerBean(R.drawable.bq2, R.drawable.bqq2, false));
        list.add(new MyStickerBean(R.drawable.bq3, R.drawable.bqq3, false));
        list.add(new MyStickerBean(R.drawable.bq4, R.drawable.bqq4, false));
        list.add(new MyStickerBean(R.drawable.bq5, R.drawable.bqq5, false));
        list.add(new MyStickerBean(R.drawable.bq6, R.drawable.bqq6, false));
        list.add(new MyStickerBean(R.drawable.bq7, R.drawable.bqq7, false));
        list.add(new MyStickerBean(R.drawable.bq8, R.drawable.bqq8, false));
        list.add(new MyStickerBean(R.drawable.bq9, R.drawable.bqq9, false));
        list.add(new MyStickerBean(R.drawable.bq10, R.drawable.bqq10, false));
        list.add(new MyStickerBean(R.drawable.bq11, R.drawable.bqq11, false));
        list.add(new MyStickerBean(R.drawable.bq12, R.drawable.bqq12, false));
        list.add(new MyStickerBean(R.drawable.bq13, R.drawable.bqq13, false));
        list.add(new MyStickerBean(R.drawable.bq14, R.drawable.bqq14, false));
        list.add(new MyStickerBean(R.drawable.bq15, R.drawable.bqq15, false));
        // Horizontal list, like the other mode lists.
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        stickerAdapter.setList(list);
    }

    /**
     * Both values are read once, before the background work starts. Zero on both shows the
     * original without any processing and drops the earlier result, so saving asks for an edit.
     */
    private void setSeekBar() {
        // Captured into effectively final locals so the background callback can use them.
        int smooth = mDataBinding.sbSmooth.getProgress();
        int skinWhite = mDataBinding.sbWhite.getProgress();
        if (smooth == 0 && skinWhite == 0) {
            mDataBinding.imageView.setImageBitmap(myBitmap); // 展示初始图
            editBitmap = null;
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {

                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // A fresh copy per run, so moving the sliders never adds to an earlier result.
                    Bitmap bitmap = Bitmap.createBitmap(myBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, smooth, skinWhite);
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    if (bitmap != null) {
                        editBitmap = bitmap;
                        mDataBinding.imageView.setImageBitmap(bitmap); // 展示
                    }
                }
            });
        }
    }

    private void updateImageViewBitmap() {
        // tuneColor always starts from myBitmap with the current three values, so tuning is
        // absolute, not cumulative. The previous result is recycled only after the new one is on
        // screen, and only if it is not myBitmap. If tuneColor returns null, editBitmap becomes
        // null and the old bitmap is left as it was.
        Bitmap editTempBitmap = editBitmap;
        editBitmap = ImageColorTuner.tuneColor(myBitmap, myBrightness, mySaturation, myContrast);
        if (editBitmap != null) {
            mDataBinding.imageView.setImageBitmap(editBitmap);
            if (editTempBitmap != null && !editTempBitmap.isRecycled() && editTempBitmap != myBitmap) {
                editTempBitmap.recycle();
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks that FastClickUtil flags as too quick are dropped before any case runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivPictureKindCancel:
                finish();
                break;
            case R.id.ivPictureKindRight:
                startSaveImg();
                break;
            case R.id.ivPictureKind4Brush: // 画笔
                clearPenTools();
                mDataBinding.ivPictureKind4Brush.setImageResource(R.drawable.huabi1);
                mDataBinding.sbBrush.setVisibility(View.VISIBLE);
                // Turns eraser mode off and restores the brush's own width, since the eraser
                // slider may have changed the shared size.
                penBrush.setIsEraser(false);
                penBrush.setSize(paintWidth);
                break;
            case R.id.ivPictureKind4Eraser: // 橡皮
                clearPenTools();
                mDataBinding.ivPictureKind4Eraser.setImageResource(R.drawable.xiangpi1);
                mDataBinding.sbEraser.setVisibility(View.VISIBLE);
                penBrush.setIsEraser(true);
                penBrush.setSize(eraserWidth);
                break;
            case R.id.llPictureKind5Btn1: // 亮度
                // Only one tone slider is visible at a time. Values set with the hidden sliders
                // remain in effect.
                clearToneButtons();
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
                mDataBinding.ivBrightness.setImageResource(R.drawable.liangdu2);
                mDataBinding.tvBrightness.setTextColor(Color.parseColor("#191B1F"));
                mDataBinding.llPictureKind5Btn1.setBackgroundResource(R.drawable.shape_adjust_btn_on);
                break;
            case R.id.llPictureKind5Btn2: // 饱和度
                clearToneButtons();
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                mDataBinding.ivSaturation.setImageResource(R.drawable.baohedu2);
                mDataBinding.tvSaturation.setTextColor(Color.parseColor("#191B1F"));
                mDataBinding.llPictureKind5Btn2.setBackgroundResource(R.drawable.shape_adjust_btn_on);
                break;
            case R.id.llPictureKind5Btn3: // 对比度
                clearToneButtons();
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                mDataBinding.ivContrast.setImageResource(R.drawable.duibidu2);
                mDataBinding.tvContrast.setTextColor(Color.parseColor("#191B1F"));
                mDataBinding.llPictureKind5Btn3.setBackgroundResource(R.drawable.shape_adjust_btn_on);
                break;
        }
    }

    private void startSaveImg() {
        // Modes 0, 1 and 4 save editBitmap as it is; mode 2 crops from myBitmap; modes 3 and 5
        // capture the editContainer view as it is drawn.
        switch (kind) {
            case 0:
            case 1:
            case 4:
                if (editBitmap == null) {
                    ToastUtils.showShort(R.string.please_edit_img_save);
                    return;
                }
                saveImg();
                break;
            case 2:
                saveCutImg();
                break;
            case 3:
                // Drawing mode never fills editBitmap elsewhere, so the view snapshot is always
                // taken and saved, even with no strokes.
                editBitmap = BitmapFileUtil.getViewBitmap(mDataBinding.editContainer);
                saveImg();
                break;
            case 5:
                // Saving needs at least one sticker. stickerMap is checked for null before its
                // size is read.
                boolean hasSticker = mDataBinding.stickerView.stickerMap != null && mDataBinding.stickerView.stickerMap.size() > 0; // 当前是否添加了贴纸
                if (hasSticker) {
                    // The help tools are turned off before the snapshot, and the capture waits 500
                    // ms so the snapshot is taken after that change.
                    mDataBinding.stickerView.setShowHelpToolFlag(false);
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    editBitmap = BitmapFileUtil.getViewBitmap(mDataBinding.editContainer);
                                    saveImg();
                                }
                            }, 500);
                } else {
                    ToastUtils.showShort(R.string.please_sel_sticker);
                }
                break;
        }
    }
}
