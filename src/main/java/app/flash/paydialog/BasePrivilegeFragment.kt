package app.flash.paydialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayManager
import app.res.PayManager.PaySource
import com.zenrodor.colombo.setting.PayListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sg.olaa.chat.R

/**
 * Page offering one commodity: its cover, title and price on the pay button, and a way on to the
 * VIP store. Each purchase result is handed on to commodityData; a purchase closes the page.
 * The defaults are for the fragment manager's rebuild only, which closes the page (onCreate).
 */
open class BasePrivilegeFragment(
    private val commodityId: String? = null,
    private val commodityData: MutableLiveData<ExecuteResult<PayCommodity>>? = null,
    private val from: PaySource = PaySource.COMBINATION
) : DialogFragment() {

    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the fragment manager (rotation, process restore): the commodity and the
        // caller's result holder are gone, so the page closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_privilege_commodity, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val payBtn = view.findViewById<TextView>(R.id.privilege_pay_btn)!!
        bindViews(
            view.findViewById(R.id.privilege_title_tv)!!,
            view.findViewById(R.id.privilege_cover_iv)!!,
            payBtn,
            view.findViewById(R.id.privilege_goto_vip_tv)!!,
            view.findViewById(R.id.privilege_goto_vip_container)!!
        )
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            val commodity = loadCommodity() ?: return@launch
            commodity.displayPrice?.let { payBtn.text = it }
            payBtn.setOnClickListener { pay(commodity) }
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        super.onDestroyView()
    }

    /**
     * The page's header: a subclass sets its own title, cover and colours after this.
     */
    open fun bindViews(title: TextView, cover: ImageView, payBtn: View, gotoVip: TextView, gotoVipContainer: View) {
        cover.setImageResource(R.drawable.icon_vip_commodity_cover)
        gotoVipContainer.setOnClickListener {
            activity?.let { PayListActivity.launch(it) }
            dismissAllowingStateLoss()
        }
    }

    open suspend fun loadCommodity(): PayCommodity? =
        commodityId?.let { PayManager.getRepository().getCommodityById(it) }

    private fun pay(commodity: PayCommodity) {
        val host = activity ?: return
        val id = commodity.identity ?: return
        PayManager.queryGoogleCommodity(id, host, from).observe(this) { result ->
            commodityData?.value = result
            if (result.succeeded && result.result?.purchased == true) {
                dismissAllowingStateLoss()
            }
        }
    }
}
