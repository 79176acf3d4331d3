/*
 * Declares the edit-kind layout's thirty-five views as final, non-null fields. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then assigns each
 * field from its argument of the same name. The fields mix platform widgets (ImageView, SeekBar,
 * TextView) with library views: a crop view, a sticker view and a zoomable image view from the
 * image-edit library, a drawing view, and the Stk containers and recycler views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the edit-kind layout's views, in the order ActivityPictureEditKindBindingImpl passes them.
 */
public abstract class ActivityPictureEditKindBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    /**
     * Typed as CropImageView so callers can reach the crop view's own methods without a cast.
     */
    @NonNull
    public final CropImageView cropPanel;
    /**
     * From here to ivPictureKindCancel, six fields share the ImageView type. Their identity
     * depends only on the argument order.
     */
    @NonNull
    public final ImageView ivPictureKind4Brush;
    @NonNull
    public final ImageView ivPictureKind4Eraser;
    @NonNull
    public final ImageView ivBrightness;
    @NonNull
    public final ImageView ivSaturation;
    @NonNull
    public final ImageView ivContrast;
    @NonNull
    public final ImageView ivPictureKindBack;
    @NonNull
    public final ImageView ivPictureKindCancel;
    /**
     * Same ImageViewTouch type as ivImg in ActivityPictureEditBinding, the zoomable image view.
     */
    @NonNull
    public final ImageViewTouch imageView;
    @NonNull
    public final ImageView ivPictureKindRight;
    /**
     * Typed as StickerView from the image-edit library, so callers get its sticker methods without
     * a cast.
     */
    @NonNull
    public final StickerView stickerView;
    /**
     * Six StkLinearLayout fields follow in a row, and their constructor slots are interchangeable
     * at compile time.
     */
    @NonNull
    public final StkLinearLayout llPictureKind1;
    @NonNull
    public final StkLinearLayout llPictureKind4;
    @NonNull
    public final StkLinearLayout llPictureKind5Btn1;
    @NonNull
    public final StkLinearLayout llPictureKind5Btn2;
    @NonNull
    public final StkLinearLayout llPictureKind5Btn3;
    @NonNull
    public final StkLinearLayout llPictureKind5;
    /**
     * Typed as DrawingView from the drawing view library rather than a plain View.
     */
    @NonNull
    public final DrawingView drawingView;
    /**
     * A StkRelativeLayout. It is the only relative-layout container among the fields.
     */
    @NonNull
    public final StkRelativeLayout editContainer;
    /**
     * Four consecutive StkRecycleView fields. Each still needs a layout manager and an adapter set
     * by its owner before it shows items.
     */
    @NonNull
    public final StkRecycleView rvFilter;
    @NonNull
    public final StkRecycleView rvCut;
    @NonNull
    public final StkRecycleView rvColor;
    @NonNull
    public final StkRecycleView rvSticker;
    /**
     * Seven consecutive SeekBar fields, from sbSmooth to sbSaturation. They match only by position
     * in the constructor call.
     */
    @NonNull
    public final SeekBar sbSmooth;
    @NonNull
    public final SeekBar sbWhite;
    @NonNull
    public final SeekBar sbBrush;
    @NonNull
    public final SeekBar sbEraser;
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final SeekBar sbContrast;
    @NonNull
    public final SeekBar sbSaturation;
    /**
     * Four TextView fields end the list, so tvTitle is the last constructor argument.
     */
    @NonNull
    public final TextView tvBrightness;
    @NonNull
    public final TextView tvSaturation;
    @NonNull
    public final TextView tvContrast;
    @NonNull
    public final TextView tvTitle;

    /**
     * The Impl must pass the thirty-five arguments in exactly this order. Because long runs share
     * a type, a shifted argument still compiles and silently binds the wrong view.
     */
    public ActivityPictureEditKindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , CropImageView cropPanel
        , ImageView ivPictureKind4Brush
        , ImageView ivPictureKind4Eraser
        , ImageView ivBrightness
        , ImageView ivSaturation
        , ImageView ivContrast
        , ImageView ivPictureKindBack
        , ImageView ivPictureKindCancel
        , ImageViewTouch imageView
        , ImageView ivPictureKindRight
        , StickerView stickerView
        , StkLinearLayout llPictureKind1
        , StkLinearLayout llPictureKind4
        , StkLinearLayout llPictureKind5Btn1
        , StkLinearLayout llPictureKind5Btn2
        , StkLinearLayout llPictureKind5Btn3
        , StkLinearLayout llPictureKind5
        , DrawingView drawingView
        , StkRelativeLayout editContainer
        , StkRecycleView rvFilter
        , StkRecycleView rvCut
        , StkRecycleView rvColor
        , StkRecycleView rvSticker
        , SeekBar sbSmooth
        , SeekBar sbWhite
        , SeekBar sbBrush
        , SeekBar sbEraser
        , SeekBar sbBrightness
        , SeekBar sbContrast
        , SeekBar sbSaturation
        , TextView tvBrightness
        , TextView tvSaturation
        , TextView tvContrast
        , TextView tvTitle) {
        // ViewDataBinding is constructed first. Each final field is then assigned exactly once
        // from its argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cropPanel = cropPanel;
        this.ivPictureKind4Brush = ivPictureKind4Brush;
        this.ivPictureKind4Eraser = ivPictureKind4Eraser;
        this.ivBrightness = ivBrightness;
        this.ivSaturation = ivSaturation;
        this.ivContrast = ivContrast;
        this.ivPictureKindBack = ivPictureKindBack;
        this.ivPictureKindCancel = ivPictureKindCancel;
        this.imageView = imageView;
        this.ivPictureKindRight = ivPictureKindRight;
        this.stickerView = stickerView;
        this.llPictureKind1 = llPictureKind1;
        this.llPictureKind4 = llPictureKind4;
        this.llPictureKind5Btn1 = llPictureKind5Btn1;
        this.llPictureKind5Btn2 = llPictureKind5Btn2;
        this.llPictureKind5Btn3 = llPictureKind5Btn3;
        this.llPictureKind5 = llPictureKind5;
        this.drawingView = drawingView;
        this.editContainer = editContainer;
        this.rvFilter = rvFilter;
        this.rvCut = rvCut;
        this.rvColor = rvColor;
        this.rvSticker = rvSticker;
        this.sbSmooth = sbSmooth;
        this.sbWhite = sbWhite;
        this.sbBrush = sbBrush;
        this.sbEraser = sbEraser;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbSaturation = sbSaturation;
        this.tvBrightness = tvBrightness;
        this.tvSaturation = tvSaturation;
        this.tvContrast = tvContrast;
        // The last assignment. Every final field is now set, which the compiler requires before
        // the constructor returns.
        this.tvTitle = tvTitle;
    }
}
