/*
 * Creates the inner TypeNameHolder through the TypeNameAdapter passed in, since an inner holder
 * needs its owning item.
 */
package app.topic.list.adapter

import android.view.View
import app.recycler.items.ViewHolderFactory

class TypeNameHolderFactory(private val adapter: TypeNameAdapter) : ViewHolderFactory.ViewHolderCreator<TypeNameAdapter.TypeNameHolder> {
    override fun createViewHolder(view: View): TypeNameAdapter.TypeNameHolder = adapter.TypeNameHolder(view)
}
