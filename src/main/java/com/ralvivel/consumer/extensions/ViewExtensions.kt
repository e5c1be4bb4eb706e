/*
 * Extension helpers for Android views. They cover visibility toggles, click throttling, keyboard
 * focus, drawn shadows, toolbar elevation driven by scrolling, screenshots, overlay balloons and
 * animated expand or collapse. Most functions are one-shot calls on a single view. showTutorial
 * and createHelpBubble share getMainQuadrant for placement, and both mark their overlay with the
 * "tutorial" tag, so either one replaces an overlay left by the other. The screenshot helpers draw
 * the view into a bitmap through screenshot() and then write it to the cache directory as a PNG
 * exposed through a FileProvider or as a one-page A4 PDF. Several helpers register listeners or
 * back-press callbacks that stay active until a later event removes them.
 */
package com.ralvivel.consumer.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.getSystemService
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.setPadding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import com.ralvivel.consumer.resources.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.min

/**
 * Default time a simulated press stays highlighted; ANIMATION_SLOW_MILLIS is the default for
 * slideUp and, doubled, for slideDown.
 */
const val ANIMATION_FAST_MILLIS = 50L
const val ANIMATION_SLOW_MILLIS = 100L

/**
 * The binding is created on first access of the returned Lazy and reused after that.
 * LazyThreadSafetyMode.NONE skips locking, so that first access must not race between threads.
 */
fun <T : ViewBinding> ViewGroup.viewBinding(factory: (LayoutInflater) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        factory(LayoutInflater.from(context))
    }

/**
 * With the default arguments the inflated layout is attached to this group, and LayoutInflater
 * then returns the root group, not the new child. Pass attachToRoot = false to get the inflated
 * view back with this group's layout params applied.
 */
fun ViewGroup.inflate(
    @LayoutRes resource: Int,
    rootViewGroup: ViewGroup = this,
    attachToRoot: Boolean = true
): View {
    return LayoutInflater.from(context).inflate(resource, rootViewGroup, attachToRoot)
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * false maps to GONE, which frees the view's layout space; showOrInvisible below keeps that space
 * by using INVISIBLE.
 */
fun View.show(show: Boolean) {
    if (show) setVisible() else setGone()
}

fun View.showOrInvisible(show: Boolean) {
    if (show) setVisible() else setInvisible()
}

/**
 * Routes to the button's own show() and hide(), which animate, instead of setting visibility
 * directly.
 */
fun FloatingActionButton.show(show: Boolean) {
    if (show) show()
    else hide()
}

/**
 * lastClick is captured per call of this function, so each registration has its own one-second
 * window. Only accepted clicks move the window. Example: clicks at 0 ms, 600 ms and 1100 ms run
 * the listener at 0 and 1100; the 600 ms click is dropped and does not delay the next one.
 */
fun View.setOnClickListenerThrottle(onClickListenerOriginal: View.OnClickListener) {
    var lastClick = 0L
    this.setOnClickListener { view ->
        if (System.currentTimeMillis() - lastClick > 1000) {
            lastClick = System.currentTimeMillis()
            onClickListenerOriginal.onClick(this)
        }
    }
}

/**
 * The view's tag stores the last state, and this function overwrites any other tag value. When the
 * tag is not a Boolean it is treated as the opposite of the request, so the first call always
 * animates. Selected means full scale, no offset and full alpha. Unselected means scale 0, alpha
 * 0.3 and a downward shift of 4f.dp. A repeated call with the same value does nothing.
 */
fun View.pinSelected(isSelected: Boolean) {
    val oldSelected = tag as? Boolean ?: !isSelected
    if (oldSelected != isSelected) {
        tag = isSelected
        ViewCompat.animate(this).apply {
            scaleX((if (isSelected) 1f else 0f))
            scaleY((if (isSelected) 1f else 0f))
            translationY((if (isSelected) 0f else 4f.dp))
            alpha((if (isSelected) 1f else 0.3f))
            setDuration(150)
        }.start()
    }
}

/**
 * Each call adds another listener and does not replace earlier ones. Elevation ramps up as the
 * first item scrolls away and stays fixed once the list is past it.
 */
fun RecyclerView.shadowOnScroll(appbar: View, separator: View? = null) {
    // Configure toolbar shadow and things on info scroll
    addOnScrollListener( object: RecyclerView.OnScrollListener(){

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The first attached child; its adapter position tells whether the list is still
            // showing its first item.
            val view = getChildAt(0)
            val shadowElevation = 4f.dp
            if (view != null) {
                val pos = recyclerView.layoutManager?.getPosition(view)
                if (pos == 0) {
                    // Worked example: if shadowElevation were 10 px, maxScrollAmount is 40. A
                    // first item scrolled up by 20 px gives top = 20, a ratio of 0.5 and an
                    // elevation of 5 px. Scrolling 40 px or more caps the elevation at 10.
                    val maxScrollAmount = 4 * shadowElevation
                    val top = -view.top.toFloat()
                    val normalizedScrollAmount = min(top, maxScrollAmount) / maxScrollAmount
                    val elevation = shadowElevation * normalizedScrollAmount
                    // Elevation and separator are touched only when the value changes. The
                    // separator shows only while the first item's top is at or below the list's
                    // top edge.
                    if (ViewCompat.getElevation(appbar) != elevation) {
                        separator?.visibility = if (view.top < 0) View.INVISIBLE else View.VISIBLE
                        ViewCompat.setElevation(appbar, elevation)
                    }
                } else {
                    // Any item other than position 0 at the top means the list is past its start,
                    // so the appbar gets full elevation and the separator is hidden.
                    if (ViewCompat.getElevation(appbar) != shadowElevation) {
                        separator?.visibility = View.INVISIBLE
                        ViewCompat.setElevation(appbar, shadowElevation)
                    }
                }
            } else {
                // An empty list with no children is treated the same as a scrolled list.
                if (ViewCompat.getElevation(appbar) != shadowElevation) {
                    separator?.visibility = View.INVISIBLE
                    ViewCompat.setElevation(appbar, shadowElevation)
                }
            }
        }
    })
}

/**
 * Take a bitmap screenshot of given view
 */
fun View.screenshot(): Bitmap {
    // Uses the measured size, so the view must already be measured. An unmeasured view has zero
    // size, and Bitmap.createBitmap rejects zero dimensions.
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

/**
 * creates an image  named "screenshot.png" in cachedir folder and returns an Uri using a FileProvider
 * it is updated at every new screenshot generation
 */
@Throws(FileNotFoundException::class)
fun View.takeScreenshotUri(buildConfigAppId: String): Uri {
    // The name is fixed, so every call overwrites the previous PNG. The FileProvider authority is
    // built as "<appId>.fileprovider" and must match a declared provider that exposes the cache
    // directory.
    val cachePath = File(context.cacheDir, "screenshot.png")
    FileOutputStream(cachePath).use { fOut ->
        val bm = screenshot()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, fOut)
    }
    return FileProvider.getUriForFile(context, "$buildConfigAppId.fileprovider", cachePath)
}

/**
 * Measures the view exactly when both sizes are positive, then lays it out at the origin with the
 * given size, so off-screen views can be captured. The result is a PDF file, a4screenshot.pdf in
 * the cache directory, overwritten on each call.
 */
fun View.takeScreenshotUri(width: Float, height: Float): File {
    if (width > 0 && height > 0) {
        measure(
            View.MeasureSpec.makeMeasureSpec(width.toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height.toInt(), View.MeasureSpec.EXACTLY)
        )
    }
    layout(0, 0, width.toInt(), height.toInt())
    val cachePath = File(context.cacheDir, "a4screenshot.pdf")
    FileOutputStream(cachePath).use { fOut ->
        val bs = screenshot().toOutputStream().toByteArray()
        val document = Document()
        document.newPage()
        // The writer is bound to fOut before open(), so everything added afterwards is streamed
        // into the file.
        val writer = PdfWriter.getInstance(document, fOut)
        writer.setFullCompression()
        document.open()
        document.setPageSize(PageSize.A4)
        document.addCreationDate()
        val image = Image.getInstance(bs)
        // Scale image if required
        image.scaleToFit(PageSize.A4.width, PageSize.A4.height)
        image.setAbsolutePosition((PageSize.A4.width - image.scaledWidth)/2, (PageSize.A4.height - image.scaledHeight)/2)
        document.add(image)
        // Closing the document finishes the PDF before use{} closes the underlying stream.
        document.close()
    }
    return cachePath
}

// Extensions for keyboards
fun View.hideSoftInput() {
    // Hides the keyboard attached to this view's window. It does nothing if the service is
    // unavailable.
    val inputMethodManager =
        context.getSystemService<InputMethodManager>()
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Acts only when the view already holds focus. post defers the request until the current UI work
 * finishes, after the focus change has settled.
 */
private fun showTheKeyboardNow(view: View) {
    if (view.isFocused) {
        view.post {
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * A keyboard request made while the window lacks focus can be ignored, so in that case the call
 * waits for the window to gain focus. Focus-loss events are ignored, and the listener removes
 * itself after the first gain, so it fires at most once.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    if (this.hasWindowFocus()) {
        showTheKeyboardNow(this)
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow(this@focusAndShowKeyboard)
                        // we've shown the keyboard now, we can remove the listener
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            })
    }
}

// Extension to simplify the delayed behaviour
fun View.postDelayed(delayMillis: Long, action: () -> Unit): Boolean {
    // Puts the delay first so a trailing lambda can be used. Returns the boolean from
    // View.postDelayed, which is false when the action could not be queued.
    return postDelayed(Runnable { action() }, delayMillis)
}

// Shadow helpers
/**
 * Adds a shadow directly to any view.
 *
 * @param backgroundColor The color of the view for which the shadow must be added
 * @param cornerRadius The value of the corner radius of the view to be shaded
 * @param shadowColor The color of the shadow
 * @param elevation From this value the size of the shadows depends
 * @param shadowGravity Side of the shadow: Gravity.CENTER, Gravity.TOP or Gravity.BOTTOM
 */
fun View.addShadow(@ColorRes backgroundColor:Int, @DimenRes cornerRadius:Int, @ColorRes shadowColor:Int, @DimenRes elevation:Int, shadowGravity:Int){
    // Replaces the whole background, and through generateBackgroundWithShadow switches this view
    // to a software layer.
    background = generateBackgroundWithShadow(this, backgroundColor, cornerRadius, shadowColor, elevation, shadowGravity)
}

/**
 * The click listener runs first. The pressed state is then shown for delay milliseconds and
 * cleared, so the view flashes as if it had been touched.
 */
fun View.simulateClick(delay: Long = ANIMATION_FAST_MILLIS) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}

/**
 * Builds a rounded rectangle in the fill colour with a coloured shadow layer. Dimension resources
 * are read in pixels. The shadow offset and padding depend on shadowGravity, and the shape is
 * inset inside a LayerDrawable so the shadow has room to draw within the view's bounds.
 */
fun generateBackgroundWithShadow(view: View,
                                 @ColorRes backgroundColor: Int,
                                 @DimenRes cornerRadius:Int,
                                 @ColorRes shadowColor: Int,
                                 @DimenRes elevation:Int,
                                 shadowGravity:Int):Drawable{

    val cornerRadiusf = view.context.resources.getDimension(cornerRadius)
    val sdwElevation = view.context.resources.getDimension(elevation).toInt()

    val shadowColorInt = ContextCompat.getColor(view.context, shadowColor)
    val fillColorInt = ContextCompat.getColor(view.context, backgroundColor)

    val rad = floatArrayOf(
        cornerRadiusf, cornerRadiusf,
        cornerRadiusf, cornerRadiusf,
        cornerRadiusf, cornerRadiusf,
        cornerRadiusf, cornerRadiusf
    )

    val shapePadding = Paint().apply {
        style = Paint.Style.FILL
        setShadowLayer(cornerRadiusf, 0f, 0f, 0)
    }

    // Worked example with a 6 px elevation. CENTER gives 6 px padding on every side and no offset.
    // TOP gives 12 px top and 6 px bottom padding with the shadow moved up 2 px. BOTTOM gives 6 px
    // top and 12 px bottom padding with the shadow moved down 2 px. Any other gravity value
    // behaves like BOTTOM.
    var shadowOffset = 0

    val padding = Rect()
    padding.left = sdwElevation
    padding.right = sdwElevation

    when(shadowGravity){
        Gravity.CENTER -> {
            padding.top = sdwElevation
            padding.bottom = sdwElevation
        }
        Gravity.TOP -> {
            padding.top = sdwElevation * 2
            padding.bottom = sdwElevation
            shadowOffset = -sdwElevation / 3
        }
        Gravity.BOTTOM -> {
            padding.top = sdwElevation
            padding.bottom = sdwElevation * 2
            shadowOffset = sdwElevation / 3
        }
        else -> {
            padding.top = sdwElevation
            padding.bottom = sdwElevation * 2
            shadowOffset = sdwElevation / 3
        }
    }

    val shapeDrawable = ShapeDrawable()
    shapeDrawable.setPadding(padding)
    shapeDrawable.paint.color = fillColorInt
    // The blur radius is a third of the corner radius, so a 12 px corner blurs by 4 px.
    shapeDrawable.paint.setShadowLayer(cornerRadiusf / 3f, 0f, shadowOffset.toFloat(), shadowColorInt)
    // On older Android versions, paint shadow layers on shapes are drawn only in software
    // rendering, so the host view is given a software layer that uses this paint.
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.paint)

    shapeDrawable.shape = RoundRectShape(rad, null, null)

    val background = LayerDrawable(arrayOf<Drawable>(shapeDrawable))
    // The inset is the same for every gravity: one elevation on the left and right, two on the top
    // and bottom. With a 6 px elevation that is 6 px at the sides and 12 px above and below.
    background.setLayerInset(0, sdwElevation, sdwElevation * 2, sdwElevation, sdwElevation * 2)

    return background
}

/**
 * Resolves both string resources and delegates to the String overload.
 */
fun View.showTutorial(activity: AppCompatActivity, @StringRes messageResource: Int, @StringRes buttonTextResource: Int, showFocusOnView:Boolean, buttonAction: () -> Unit) {
    val message = context.getString(messageResource)
    val buttonText = context.getString(buttonTextResource)
    showTutorial(activity, message, buttonText, showFocusOnView, buttonAction)
}
fun View.showTutorial(activity: AppCompatActivity, message: String, buttonText: String, showFocusOnView:Boolean, buttonAction: () -> Unit) {
    // Everything runs in post, so the view's screen position and size have been laid out before
    // they are read.
    post {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        // While the overlay exists, back removes it. If the overlay is already gone, the callback
        // unregisters itself before forwarding the back press, so the dispatcher does not call it
        // again.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val overlay = container.findViewWithTag<View>("tutorial")
                remove()
                if (overlay != null) container.removeView(overlay) else activity.onBackPressedDispatcher.onBackPressed()
            }
        }

        activity.onBackPressedDispatcher.addCallback(backCallback)
        // Only one overlay tagged "tutorial" can exist at a time. An earlier tutorial or help
        // bubble is removed before the new one is built.
        container.findViewWithTag<View>("tutorial")?.let { container.removeView(it) }
        val displayFrame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(displayFrame)
        // The visible frame's top is subtracted from screen y values, putting them in the same
        // space as the frame-sized bitmap and the overlay margins.
        val statusBarHeight = displayFrame.top
        val viewPosition = IntArray(2)
        getLocationOnScreen(viewPosition)
        val startX = viewPosition[0]
        val endX = startX + width
        val startY = viewPosition[1]
        // True when the view spans the whole visible width. In that case the highlights are pulled
        // 8.dp inward instead of extending past the view's sides.
        val noSplitScreen = width == displayFrame.width()
        val context = context
        val rootContainer = FrameLayout(context)
        rootContainer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootContainer.setOnClickListener {
            container.removeView(rootContainer)
            backCallback.remove()
            buttonAction.invoke()
        }
        rootContainer.tag = "tutorial"
        val quadrant = getMainQuadrant(this)
        // The bitmap matches the visible frame and starts transparent. Without showFocusOnView
        // only the thin bar below is drawn on it.
        val backgroundBitmap = Bitmap.createBitmap(displayFrame.width(), displayFrame.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(backgroundBitmap)
        // Fills the frame with the tutorial colour, then draws the rounded rectangle with
        // PorterDuff CLEAR, which ignores the paint colour and makes a transparent hole around the
        // view with an 8.dp margin.
        if (showFocusOnView) {
            val eraserPaint = Paint()
            eraserPaint.color = Color.GREEN
            eraserPaint.style = Paint.Style.FILL
            eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            val borderFocusPath = Path()
            val radius = 16.dp
            borderFocusPath.addRoundRect(
                RectF(
                    (if (noSplitScreen) startX + 8.dp else startX - 8.dp).toFloat(),
                    (startY - statusBarHeight - 8.dp).toFloat(),
                    (if (noSplitScreen) endX - 8.dp else endX + 8.dp).toFloat(),
                    (startY - statusBarHeight + height + 8.dp).toFloat()
                ),
                radius.toFloat(),
                radius.toFloat(),
                Path.Direction.CCW
            )
            canvas.drawColor(ContextCompat.getColor(context, R.color.tutorial_background))
            canvas.drawPath(borderFocusPath, eraserPaint)
        }
        val borderBalloonPaint = Paint()
        borderBalloonPaint.color = ContextCompat.getColor(context, R.color.hint_box)
        borderBalloonPaint.style = Paint.Style.FILL
        // Draws a bar 1 unit high (17.dp minus 16.dp, or 9.dp minus 8.dp) in the hint colour. It
        // sits just below the view when the view is in the top half, and just above it otherwise,
        // next to where the balloon is placed.
        canvas.drawRect(
            RectF(
                (if (noSplitScreen) startX + 8.dp else startX).toFloat(),
                (if (quadrant.verticalOrientation == OrientationVertical.TOP) {
                    startY - statusBarHeight + height + if (showFocusOnView) 16.dp else 8.dp
                } else {
                    startY - statusBarHeight - if (showFocusOnView) 17.dp else 9.dp
                }).toFloat(),
                (if (noSplitScreen) endX - 8.dp else endX).toFloat(),
                (if (quadrant.verticalOrientation == OrientationVertical.TOP) {
                    startY - statusBarHeight + height + if (showFocusOnView) 17.dp else 9.dp
                } else {
                    startY - statusBarHeight - if (showFocusOnView) 16.dp else 8.dp
                }).toFloat()
            ), borderBalloonPaint
        )
        rootContainer.background = BitmapDrawable(resources, backgroundBitmap)
        val balloonOverlay = LinearLayout(context)
        val balloonParams = FrameLayout.LayoutParams(
            WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val breathingSideMargin = 16.dp
        val breathingTopBottomMargin = 16.dp
        // Top quadrants set the top margin to the view's bottom edge plus a gap, so the balloon
        // hangs below the view. Bottom quadrants set the bottom margin to the frame height minus
        // the view's top plus a gap, so the balloon sits above it. Right quadrants set the right
        // margin to the frame width minus endX, which aligns the right edges: a 1080 px frame and
        // endX of 1000 give 80 px.
        when (quadrant) {
            Quadrant.TOP_LEFT -> {
                balloonParams.gravity = Gravity.LEFT or Gravity.TOP
                val topMarginWithArrow = (startY - statusBarHeight + height + if (showFocusOnView) 24.dp else 16.dp)
                balloonParams.setMargins(if (noSplitScreen) startX + 8.dp else startX, topMarginWithArrow, breathingSideMargin, breathingTopBottomMargin)
            }
            Quadrant.TOP_RIGHT -> {
                balloonParams.gravity = Gravity.RIGHT or Gravity.TOP
                val topMarginWithArrow = (startY - statusBarHeight + height + if (showFocusOnView) 24.dp else 16.dp)
                balloonParams.setMargins(breathingSideMargin, topMarginWithArrow, if (noSplitScreen) displayFrame.width() - endX + 8.dp else displayFrame.width() - endX, breathingTopBottomMargin)
            }
            Quadrant.BOTTOM_LEFT -> {
                balloonParams.gravity = Gravity.LEFT or Gravity.BOTTOM
                val bottomMarginWithArrow = (displayFrame.height()-startY + statusBarHeight + if (showFocusOnView) 24.dp else 16.dp)
                balloonParams.setMargins(if (noSplitScreen) startX + 8.dp else startX, breathingTopBottomMargin, breathingSideMargin, bottomMarginWithArrow)
            }
            Quadrant.BOTTOM_RIGHT -> {
                balloonParams.gravity = Gravity.RIGHT or Gravity.BOTTOM
                val bottomMarginWithArrow = (displayFrame.height()-startY + statusBarHeight + if (showFocusOnView) 24.dp else 16.dp)
                balloonParams.setMargins(breathingSideMargin, breathingTopBottomMargin, if (noSplitScreen) displayFrame.width() - endX + 8.dp else displayFrame.width() - endX, bottomMarginWithArrow)
            }
        }
        balloonOverlay.layoutParams = balloonParams
        // Each quadrant uses its own balloon background drawable.
        val topLeftCornerRadius = when (quadrant) {
            Quadrant.TOP_LEFT -> R.drawable.bg_tutorial_top_left
            Quadrant.TOP_RIGHT -> R.drawable.bg_tutorial_top_right
            Quadrant.BOTTOM_LEFT -> R.drawable.bg_tutorial_bottom_left
            Quadrant.BOTTOM_RIGHT -> R.drawable.bg_tutorial_bottom_right
        }
        balloonOverlay.setBackgroundResource(topLeftCornerRadius)
        balloonOverlay.orientation = LinearLayout.VERTICAL
        balloonOverlay.setPadding(breathingSideMargin)
        val messageView = TextView(context)
        val messageParams = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The message and the button are aligned toward the side of the screen the view is on.
        messageParams.gravity = when (quadrant.horizontalOrientation) {
            OrientationHorizontal.LEFT -> Gravity.LEFT
            OrientationHorizontal.RIGHT -> Gravity.RIGHT
        }
        messageView.layoutParams = messageParams
        messageView.gravity = when (quadrant.horizontalOrientation) {
            OrientationHorizontal.LEFT -> Gravity.LEFT
            OrientationHorizontal.RIGHT -> Gravity.RIGHT
        }
        messageView.setTextColor(Color.WHITE)
        messageView.text = message.fromHtml()
        messageView.elevation = 8.dp.toFloat()
        balloonOverlay.addView(messageView)
        val buttonView = TextView(context)
        val buttonParams = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        buttonParams.setMargins(0, 8.dp, 0, 0)
        buttonParams.gravity = when (quadrant.horizontalOrientation) {
            OrientationHorizontal.LEFT -> Gravity.LEFT
            OrientationHorizontal.RIGHT -> Gravity.RIGHT
        }
        buttonView.layoutParams = buttonParams
        buttonView.setTextColor(ContextCompat.getColor(buttonView.context, R.color.hint_box))
        buttonView.setBackgroundResource(R.drawable.bg_tutorial_button)
        buttonView.text = buttonText
        buttonView.setPadding(8.dp, 4.dp, 8.dp, 4.dp)
        buttonView.gravity = when (quadrant.horizontalOrientation) {
            OrientationHorizontal.LEFT -> Gravity.LEFT
            OrientationHorizontal.RIGHT -> Gravity.RIGHT
        }
        // The button and a tap anywhere on the overlay do the same thing: remove the overlay,
        // unregister the back callback and run buttonAction.
        buttonView.setOnClickListener { view: View? ->
            container.removeView(rootContainer)
            backCallback.remove()
            buttonAction.invoke()
        }
        balloonOverlay.addView(buttonView)
        rootContainer.addView(balloonOverlay)
        container.addView(rootContainer)
    }
}

/**
 * Compares the view's centre with half of the display metrics size. A centre exactly on the
 * midline counts as LEFT or TOP. Example: on a 1080 px wide display, a view at x 500 with width
 * 200 has its centre at 600, which is past 540, so it is RIGHT.
 */
private fun getMainQuadrant(view: View): Quadrant {
    // Get the display metrics
    val displayMetrics = view.context.resources.displayMetrics

    // Get the position of the view
    val location = IntArray(2)
    view.getLocationOnScreen(location)

    // Check if the view is on the left or right side
    val orientationHorizontal = if (location[0] + view.width / 2 <= displayMetrics.widthPixels / 2) {
        OrientationHorizontal.LEFT
    } else {
        OrientationHorizontal.RIGHT
    }

    // Check if the view is on the top or bottom
    val orientationVertical = if (location[1] + view.height / 2 <= displayMetrics.heightPixels / 2) {
        OrientationVertical.TOP
    } else {
        OrientationVertical.BOTTOM
    }

    // Return the quadrant
    return if (orientationHorizontal == OrientationHorizontal.RIGHT && orientationVertical == OrientationVertical.TOP) {
        Quadrant.TOP_RIGHT
    } else if (orientationHorizontal == OrientationHorizontal.LEFT && orientationVertical == OrientationVertical.TOP) {
        Quadrant.TOP_LEFT
    } else if (orientationHorizontal == OrientationHorizontal.RIGHT && orientationVertical == OrientationVertical.BOTTOM) {
        Quadrant.BOTTOM_RIGHT
    } else {
        Quadrant.BOTTOM_LEFT
    }
}

/**
 * The popup must already be showing. Its root view then carries WindowManager.LayoutParams, and
 * the cast needs them. Updating the window layout applies a 30% dim behind the popup.
 */
fun PopupWindow.dimBehind() {
    val container = contentView.rootView
    val context = contentView.context
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val p = container.layoutParams as WindowManager.LayoutParams
    p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    p.dimAmount = 0.3f
    windowManager.updateViewLayout(container, p)
}

/**
 * Builds the overlay right away, with no post, so the view must already be laid out for its
 * position to be meaningful. The overlay is returned GONE, and the caller makes it visible. There
 * is no dimmed bitmap; a separate arrow image points at the view.
 */
fun View.createHelpBubble(activity: FragmentActivity, message: String, onClick: (() -> Unit)? = null) : View {
    val container = activity.findViewById<ViewGroup>(android.R.id.content)
    val backCallback = object : OnBackPressedCallback(true) {
        // A visible bubble is removed and the callback unregisters. Otherwise the callback
        // disables itself, forwards back to the next handler, then re-enables if a hidden bubble
        // still exists, or unregisters if none does.
        override fun handleOnBackPressed() {
            val bubble = container.findViewWithTag<View>("tutorial")
            if (bubble?.visibility == View.VISIBLE) {
                container.removeView(bubble)
                remove()
            } else {
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                if (bubble != null) isEnabled = true else remove()
            }
        }
    }

    activity.onBackPressedDispatcher.addCallback(backCallback)
    container.findViewWithTag<View>("tutorial")?.let { container.removeView(it) }
    val displayFrame = Rect()
    activity.window.decorView.getWindowVisibleDisplayFrame(displayFrame)
    val statusBarHeight = displayFrame.top
    val viewPosition = IntArray(2)
    getLocationOnScreen(viewPosition)
    val startX = viewPosition[0]
    val endX = startX + width
    val startY = viewPosition[1]
    val noSplitScreen = width == displayFrame.width()
    val context = context
    val rootContainer = FrameLayout(context)
    rootContainer.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    rootContainer.setOnClickListener {
        container.removeView(rootContainer)
        backCallback.remove()
        onClick?.invoke()
    }
    rootContainer.tag = "tutorial"
    val quadrant = getMainQuadrant(this)
    val balloonOverlay = LinearLayout(context)
    val balloonParams = FrameLayout.LayoutParams(
        WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val breathingSideMargin = 16.dp
    val breathingTopBottomMargin = 16.dp
    // Gaps differ from showTutorial: 16.dp everywhere except TOP_RIGHT, which uses 4.dp.
    when (quadrant) {
        Quadrant.TOP_LEFT -> {
            balloonParams.gravity = Gravity.LEFT or Gravity.TOP
            val topMarginWithArrow = (startY - statusBarHeight + height + 16.dp)
            balloonParams.setMargins(if (noSplitScreen) startX + 8.dp else startX, topMarginWithArrow, breathingSideMargin, breathingTopBottomMargin)
        }
        Quadrant.TOP_RIGHT -> {
            balloonParams.gravity = Gravity.RIGHT or Gravity.TOP
            val topMarginWithArrow = (startY - statusBarHeight + height + 4.dp)
            balloonParams.setMargins(breathingSideMargin, topMarginWithArrow, if (noSplitScreen) displayFrame.width() - endX + 8.dp else displayFrame.width() - endX, breathingTopBottomMargin)
        }
        Quadrant.BOTTOM_LEFT -> {
            balloonParams.gravity = Gravity.LEFT or Gravity.BOTTOM
            val bottomMarginWithArrow = (displayFrame.height()-startY + statusBarHeight + 16.dp)
            balloonParams.setMargins(if (noSplitScreen) startX + 8.dp else startX, breathingTopBottomMargin, breathingSideMargin, bottomMarginWithArrow)
        }
        Quadrant.BOTTOM_RIGHT -> {
            balloonParams.gravity = Gravity.RIGHT or Gravity.BOTTOM
            val bottomMarginWithArrow = (displayFrame.height()-startY + statusBarHeight + 16.dp)
            balloonParams.setMargins(breathingSideMargin, breathingTopBottomMargin, if (noSplitScreen) displayFrame.width() - endX + 8.dp else displayFrame.width() - endX, bottomMarginWithArrow)
        }
    }
    balloonOverlay.layoutParams = balloonParams
    balloonOverlay.setBackgroundResource(R.drawable.bg_help_bubble)
    balloonOverlay.orientation = LinearLayout.VERTICAL
    balloonOverlay.setPadding(breathingSideMargin)
    val messageView = TextView(context)
    val messageParams = LinearLayout.LayoutParams(
        WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    messageParams.gravity = when (quadrant.horizontalOrientation) {
        OrientationHorizontal.LEFT -> Gravity.LEFT
        OrientationHorizontal.RIGHT -> Gravity.RIGHT
    }
    messageView.layoutParams = messageParams
    messageView.gravity = when (quadrant.horizontalOrientation) {
        OrientationHorizontal.LEFT -> Gravity.LEFT
        OrientationHorizontal.RIGHT -> Gravity.RIGHT
    }
    messageView.setTextColor(ContextCompat.getColor(messageView.context,  R.color.spc_title_inverted))
    messageView.text = message.fromHtml()
    messageView.elevation = 8.dp.toFloat()
    balloonOverlay.addView(messageView)
    rootContainer.addView(balloonOverlay)
    val arrowOverlay = ImageView(context)
    val arrowParams = FrameLayout.LayoutParams(
        WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // The arrow is added after the balloon, so the FrameLayout draws it on top. In the top
    // quadrants it sits 12.dp above the balloon's top and points up. In TOP_RIGHT its right margin
    // also adds half the view width minus half of 25.dp, moving it toward the view's middle. In
    // the bottom quadrants it shares the balloon's bottom margin and points down.
    when (quadrant) {
        Quadrant.TOP_LEFT -> {
            arrowParams.gravity = Gravity.LEFT or Gravity.TOP
            val topMarginWithArrow = (startY - statusBarHeight + height + 16.dp)
            arrowParams.setMargins(if (noSplitScreen) startX + 8.dp else startX, topMarginWithArrow-12.dp, breathingSideMargin, breathingTopBottomMargin)
            arrowOverlay.setBackgroundResource(R.drawable.ic_help_arrow_up)
        }
        Quadrant.TOP_RIGHT -> {
            arrowParams.gravity = Gravity.RIGHT or Gravity.TOP
            val topMarginWithArrow = (startY - statusBarHeight + height + 4.dp) - 12.dp
            arrowParams.setMargins(breathingSideMargin, topMarginWithArrow, if (noSplitScreen) (displayFrame.width() - endX) + (width/2-25.dp/2) +8.dp else (displayFrame.width() - endX) + (width/2-25.dp/2), breathingTopBottomMargin)
            arrowOverlay.setBackgroundResource(R.drawable.ic_help_arrow_up)
        }
        Quadrant.BOTTOM_LEFT -> {
            arrowParams.gravity = Gravity.LEFT or Gravity.BOTTOM
            val bottomMarginWithArrow = (displayFrame.height()-startY + statusBarHeight + 16.dp)
            arrowParams.setMargins(if (noSplitScreen) startX + 8.dp else startX, breathingTopBottomMargin, breathingSideMargin, bottomMarginWithArrow)
            arrowOverlay.setBackgroundResource(R.drawable.ic_help_arrow_down)
        }
        Quadrant.BOTTOM_RIGHT -> {
            arrowParams.gravity = Gravity.RIGHT or Gravity.BOTTOM
            val bottomMarginWithArrow = (displayFrame.height()-startY + statusBarHeight + 16.dp)
            arrowParams.setMargins(breathingSideMargin, breathingTopBottomMargin, if (noSplitScreen) displayFrame.width() - endX + 8.dp else displayFrame.width() - endX, bottomMarginWithArrow)
            arrowOverlay.setBackgroundResource(R.drawable.ic_help_arrow_down)
        }
    }
    arrowOverlay.layoutParams = arrowParams
    rootContainer.addView(arrowOverlay)
    // Stays hidden until the caller shows it. The back callback checks this visibility to decide
    // whether back dismisses the bubble.
    rootContainer.setGone()
    container.addView(rootContainer)
    return rootContainer
}


/**
 * Fades alpha to 0 and then sets GONE. Alpha is left at 0, and slideDown changes only visibility.
 */
fun View.slideUp(duration: Long = ANIMATION_SLOW_MILLIS) {
    animate().alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        })
}

/**
 * Fades the view in through a Fade transition on its parent, which must be a ViewGroup. Setting
 * VISIBLE after beginDelayedTransition is what triggers the fade.
 */
fun View.slideDown(duration: Long = 2 * ANIMATION_SLOW_MILLIS) {
    val transition = Fade()
    transition.duration = duration
    transition.addTarget(this)
    TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
    visibility = View.VISIBLE
}

/**
 * Submitting clears focus on the next UI pass and returns true, marking the submit as handled. The
 * return value of onQueryTextChange is whatever callback returns.
 */
fun SearchView.doOnQueryTextChange(callback: (String)->Boolean) {
    this.setOnQueryTextListener(
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                this@doOnQueryTextChange.post {
                    this@doOnQueryTextChange.clearFocus()
                }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return callback(newText)
            }
        })
}

/**
 * Measures the view at the parent's exact width with unbounded height to find its natural height.
 * It then grows from 1 px to that height, and on the last frame switches to WRAP_CONTENT so later
 * content changes still resize it.
 */
fun View.expand() {

    val parentView = parent as View

    val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(
        parentView.width,
        View.MeasureSpec.EXACTLY
    )

    val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(
        0,
        View.MeasureSpec.UNSPECIFIED
    )

    measure(matchParentMeasureSpec, wrapContentMeasureSpec)

    val targetHeight = measuredHeight

    // Start from a non-zero height
    layoutParams.height = 1

    // Visibility is set only after the height has been reduced, so the first visible frame is the
    // collapsed size.
    visibility = View.VISIBLE

    // Worked timing: a 300 px target on a density 3 screen gives 300 / 3 = 100 ms. Halfway
    // through, the height is 150 px.
    val a =
        object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                layoutParams.height =
                    if (interpolatedTime == 1f)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else
                        (targetHeight * interpolatedTime).toInt()

                requestLayout()
            }

            override fun willChangeBounds(): Boolean =
                true
        }

    // Expansion speed of approximately 1dp/ms on every device
    a.duration = (targetHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(a)
}

/**
 * Shrinks from the current measured height, then sets GONE on the final frame. layoutParams.height
 * keeps its last computed value, which expand overwrites. Example: 300 px at time 0.5 gives 150
 * px; at density 3 the whole animation takes 100 ms.
 */
fun View.collapse() {
    val initialHeight = measuredHeight

    val a =
        object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    visibility = View.GONE
                } else {
                    layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean =
                true
        }

    // Collapse speed of approximately 1dp/ms on every device
    a.duration = (initialHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(a)
}

/**
 * Replaces all padding. Left and right are forced to 0, and top and bottom take the system bar
 * sizes. The insets are returned unconsumed, so child views still receive them.
 */
fun View.applySystemBarInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(0, sysBars.top, 0, sysBars.bottom)
        insets
    }
}

/**
 * The view's layout params must be MarginLayoutParams or the cast fails. Only the top and bottom
 * margins change. Reassigning layoutParams makes the view lay out again.
 */
fun View.applySystemBarInsetsMargin() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = sysBars.top
        params.bottomMargin = sysBars.bottom
        view.layoutParams = params
        insets
    }
}
