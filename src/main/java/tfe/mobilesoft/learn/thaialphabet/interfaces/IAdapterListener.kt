/*
 * Click and long-click callbacks, each passing an Int resource id.
 */
package tfe.mobilesoft.learn.thaialphabet.interfaces

interface IAdapterListener {
    abstract fun onClickItemListener(resIdSound: Int)
    abstract fun onLongClickItemListener(idStringRes: Int)
}
