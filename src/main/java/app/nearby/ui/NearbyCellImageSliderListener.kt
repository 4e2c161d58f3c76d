/*
 * Left and right tap handler that NearbyCellItem attaches to a cell's image slider.
 */
package app.nearby.ui

import com.zenrodor.framework.ui.imageslider.ImageSlider

class NearbyCellImageSliderListener(val cell: NearbyCellItem, val holder: NearbyCellItem.NearbyCellViewHolder) : ImageSlider.OnLeftRightClickListener
