/*
 * Runs a bottom-sheet exchange screen where the user keys a whole number of com points and sees
 * its cash value at the rate of the VIP programme named by the "vipType" argument. The view
 * model's com-points LiveData fills the cached points and rate fields for that programme, and its
 * currency LiveData supplies the label. Every text change recomputes cash as typed points × rate /
 * 100. The exchange button sends the typed points and that cash figure to the view model, and the
 * exchange result either dismisses the sheet or shows a message.
 */
package com.fenlabex.bet20.architecture.features.more.comPointsExchange.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain.ExchangedState
import com.fenlabex.bet20.architecture.features.more.vipProgram.VipProgramType
import com.fenlabex.bet20.databinding.DialogExchangeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Exchange sheet of the VIP widgets (destination navigationExchangeDialog, argument vipType): the
 * user types a number of com points of that programme and exchanges them for cash at its rate.
 */
class ComPointExchangeDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogExchangeBinding
    private val viewModel: ComPointExchangeViewModel by viewModel()
    /**
     * A missing argument falls back to SPORT, but valueOf throws on any string that is not an enum
     * name.
     */
    private val vipType by lazy { VipProgramType.valueOf(arguments?.getString("vipType") ?: VipProgramType.SPORT.name) }
    private var points = 0
    /**
     * Stays 0.0 until the com-points observer fires, so the shown cash reads 0.00 before then.
     */
    private var rate = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExchangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            exchangeTitleTextView.setText(R.string.exchange)
            exchangeCurrencyButton.setText(R.string.exchange)
            // Hides the system keyboard, so the field is filled only through the keypad callbacks
            // below.
            comPointsExchangedEditText.showSoftInputOnFocus = false
            // Dropping "." keeps the text all digits so typedPoints can parse it as an Int.
            keyboardExchange.setOnKeysPressed { key ->
                if (key != ".") comPointsExchangedEditText.setText(comPointsExchangedEditText.text.toString() + key)
            }
            // dropLast on empty text leaves it empty.
            keyboardExchange.setOnDelete { comPointsExchangedEditText.setText(comPointsExchangedEditText.text.toString().dropLast(1)) }
            clearComPointsButton.setOnClickListener { comPointsExchangedEditText.setText("") }
            // Keypad, delete and clear all go through setText, so this one hook redraws cash for
            // every edit.
            comPointsExchangedEditText.doAfterTextChanged { showCash() }
            exchangeCurrencyButton.setClickListener { exchange() }
        }
        // The currency may arrive after the points, so the cash and currency labels are redrawn
        // when it does.
        viewModel.currencyLiveData.observe(viewLifecycleOwner) { showCash() }
        viewModel.userComPointsLiveData.observe(viewLifecycleOwner) { data ->
            points = data?.userComPointsAmount?.let { if (vipType == VipProgramType.SPORT) it.comPointSportAmount else it.comPointCasinoAmount } ?: 0
            rate = data?.userComPointsRate?.let { if (vipType == VipProgramType.SPORT) it.comPointSportRate else it.comPointCasinoRate } ?: 0.0
            binding.comPointsCurTextView.text = points.toString()
            // With rate 2.5 and currency "EUR", this reads "100 = 2.5 EUR", or "100 = 2.5 " while
            // the currency is still null.
            binding.exchangeRateTextView.text = "${COMPOINTS_TO_RATE.toInt()} = $rate ${viewModel.currencyLiveData.value.orEmpty()}"
            showCash()
        }
        viewModel.exchangeLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                ExchangedState.Success -> dismiss()
                is ExchangedState.Error -> binding.infoStateExchangeTextView.text = state.message
                ExchangedState.DefaultError -> binding.infoStateExchangeTextView.setText(R.string.somethingWentWrong)
            }
        }
    }

    /**
     * Empty text, or digits beyond Int range, parse as 0.
     */
    private fun typedPoints(): Int = binding.comPointsExchangedEditText.text.toString().toIntOrNull() ?: 0

    /**
     * For example, 250 points at rate 2.5 gives 250 × 2.5 / 100 = 6.25.
     */
    private fun cash(): Double = typedPoints() * rate / COMPOINTS_TO_RATE

    private fun showCash() {
        // Formats with the default locale, so the decimal separator can be a comma.
        binding.amountExchangeTextView.text = "%.2f".format(cash())
        binding.currencyExchangeTextView.text = viewModel.currencyLiveData.value.orEmpty()
    }

    private fun exchange() {
        // Sent both as the Int amount and, converted to Double, as the exchanged points.
        val amount = typedPoints()
        viewModel.exchangeData(
            userId = viewModel.getUserId(),
            type = vipType.name,
            amount = amount,
            currency = viewModel.currencyLiveData.value.orEmpty(),
            exchangedPoints = amount.toDouble(),
            amountCash = cash(),
        )
    }
}

/**
 * The rate is the cash value of this many points.
 */
private const val COMPOINTS_TO_RATE: Double = 100.0
