/*
 * Shows a list of CountryInfo entries in a RecyclerView, one row each, labelled with the entry's
 * toString() text. Binding a row attaches a CountryClickListener, which reads this adapter's
 * listener field when the row is tapped. A null list gives zero rows.
 */
package app.login.countrycode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.R
import com.zenrodor.account.login.bean.CountryInfo

class CountryCodeAdapter(var countries: List<CountryInfo>?) :
    RecyclerView.Adapter<CountryCodeAdapter.CountryViewHolder>() {

    var listener: CountrySelectListener? = null

    override fun getItemCount(): Int = countries?.size ?: 0

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // A null entry at this position skips binding, leaving the row's text and click handler
        // unchanged.
        countries?.get(position)?.let {
            holder.countryText.text = it.toString()
            holder.itemView.setOnClickListener(CountryClickListener(this, holder, it))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_country_code_view, parent, false)
        )

    interface CountrySelectListener

    class CountryViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The !! throws as soon as a row is created if the inflated layout has no R.id.country
         * view.
         */
        val countryText = view.findViewById<TextView>(R.id.country)!!
    }
}
