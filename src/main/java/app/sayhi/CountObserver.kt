/*
 * Copies each observed count, including null, into the view model's timerLiveData unchanged.
 */
package app.sayhi

import androidx.lifecycle.Observer

class CountObserver(private val viewModel: VallaRiaViewModel):Observer<Int> {
    override fun onChanged(count: Int?) {

        viewModel.timerLiveData.value = count
    }
}
