/*
 * Holds one shared block document, set by BlockDocumentTask on success and cleared on error, so
 * readers must expect null.
 */
package app.report

import com.zenrodor.colombo.common.model.domain.BlockDialogDocumentData

class BlockDocumentHolder {

    var blockDocument: BlockDialogDocumentData? = null

    companion object {

        /**
         * Resolves to the nested private object below, not the package-level SingletonHolder
         * class.
         */
        private val instance = SingletonHolder.instance

        fun getInstance(): BlockDocumentHolder {
            return instance
        }
    }

    private object SingletonHolder {

        val instance = BlockDocumentHolder()
    }
}
