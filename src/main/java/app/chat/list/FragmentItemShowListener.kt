/*
 * Forwards each range from ScrollPosHelper's onHideRange to SessionFragment.handleVisibleItems;
 * the position and expose callbacks do nothing.
 */
package app.chat.list

import app.ui.list.ScrollPosHelper

class FragmentItemShowListener(private val fragment: SessionFragment) : ScrollPosHelper.OnScrollPosChangedListener {
  override fun onHideRange(first: Int, last: Int) {
    fragment.handleVisibleItems(first, last)
  }

  override fun onPositionChanged(pos: Int) {}
  override fun onExposeRange(first: Int, last: Int) {
  }
}
