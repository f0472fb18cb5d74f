/*
 * Arranges a RadioGroup's children in a grid of equal cells. The constructor reads the column
 * count and two spacings from XML attributes and rejects bad values. onMeasure then gives every
 * child the same exact cell size, and onLayout places the children row by row using the same cell
 * arithmetic, so the two methods must stay in step.
 */
package com.garvinix.banghui.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RadioGroup
import com.garvinix.banghui.R
import com.garvinix.baselibrary.bbrutil.LogUtil

class GridRadioGroup : RadioGroup {
    var mVerticalSpacing = 0f//垂直间距
    var mHorizontalSpacing = 0f//水平间距
    var mNumColumns = 1//列数

    @Throws(Exception::class)
    constructor(context: Context) : this(context, null)

    @Throws(Exception::class)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // These fields drive both measure and layout, so they must be set before the first measure
        // pass.
        initAttributeSet(context, attrs)
    }

    @Throws(Exception::class)
    fun initAttributeSet(
        context: Context,
        attrs: AttributeSet?
    ) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(
                attrs, R.styleable.GridRadioGroup
            )
        // The attributes are read by raw index into the styleable array, so these indices must
        // match the order of the styleable's attributes.
        mVerticalSpacing =
            typedArray.getDimension(
                2,
                0f
            )
        mHorizontalSpacing =
            typedArray.getDimension(
                0,
                0f
            )
        mNumColumns =
            typedArray.getInt(
                1,
                1
            )
        typedArray.recycle()
        // The check runs after recycle, and the exception escapes the constructor, so inflating a
        // view with bad attributes fails.
        if (mNumColumns <= 0 || mVerticalSpacing < 0 || mHorizontalSpacing < 0)
            throw Exception("参数错误，不能为负数")

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogUtil.logIDebug("gddcs GridRadioGroup onLayout childCount:" + childCount)
        val contentWidth = r - l - paddingRight - paddingLeft
        val contentHeight = b - t - paddingTop - paddingBottom

        // This is ceiling division: 7 children in 3 columns gives 2 + 1 = 3 rows.
        val rowCount = if (childCount % mNumColumns == 0) {
            childCount / mNumColumns
        } else childCount / mNumColumns + 1

        //平均宽高
        val childSideWidth = ((contentWidth - 2 * mNumColumns * mHorizontalSpacing) / mNumColumns).toInt()
        // Height is split like width: with content height 200, 2 rows and spacing 5, each cell is
        // (200 − 20) / 2 = 90 tall.
        val childSideHeight = ((contentHeight - 2 * rowCount * mVerticalSpacing) / rowCount).toInt()
        for(i in 0 until rowCount){
            val childViewTop = paddingTop + mVerticalSpacing + (2 * mVerticalSpacing + childSideHeight) * i
            // Only a partially filled last row has fewer than mNumColumns children
            val columnCount = if (i < rowCount - 1 || childCount % mNumColumns == 0) {
                mNumColumns
            } else {
                childCount % mNumColumns
            }
            for(j in 0 until columnCount){
                // Each cell has the spacing on both sides, so neighbouring cells are 2 × spacing
                // apart. With width 300, 3 columns and spacing 10, each cell is (300 − 60) / 3 =
                // 80 wide, and column 1 starts at 10 + 100 = 110 past the left padding.
                val childViewLeft = paddingLeft + mHorizontalSpacing + (2 * mHorizontalSpacing + childSideWidth) * j
                val childViewRight = childViewLeft + childSideWidth
                val childViewBottom = childViewTop + childSideHeight
                // Children are taken in row-major order: with 3 columns, row 1 column 2 is child
                // 5.
                val childViewPosition = mNumColumns * i + j
                LogUtil.logIDebug("gddcs GridRadioGroup onLayout:$i===$j")
                LogUtil.logIDebug("gddcs GridRadioGroup onLayout childViewPosition:$childViewPosition")
                getChildAt(childViewPosition).layout(childViewLeft.toInt(), childViewTop.toInt(),
                    childViewRight.toInt(), childViewBottom.toInt()
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //获取实际宽高
        val innerWidth = MeasureSpec.getSize(widthMeasureSpec)-paddingLeft-paddingRight
        val innerHeight = MeasureSpec.getSize(heightMeasureSpec)-paddingTop-paddingBottom
        //平均宽高
        val childSideWidth = ((innerWidth - 2 * mNumColumns * mHorizontalSpacing) / mNumColumns).toInt()
        // This must produce the same row count as onLayout, or the measured and placed cell sizes
        // would disagree.
        val rowCount = if (childCount % mNumColumns == 0) {
            childCount / mNumColumns
        } else childCount / mNumColumns + 1
        val childSideHeight = ((innerHeight - 2 * rowCount * mVerticalSpacing) / rowCount).toInt()

        for(i in 0 until childCount){
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childSideWidth,MeasureSpec.EXACTLY)
                ,MeasureSpec.makeMeasureSpec(childSideHeight,MeasureSpec.EXACTLY))
        }
        // The spec size is reported whatever the spec mode, so the group takes all the space it is
        // offered.
        setMeasuredDimension(innerWidth + paddingLeft + paddingRight,innerHeight + paddingTop + paddingBottom)
    }
}
