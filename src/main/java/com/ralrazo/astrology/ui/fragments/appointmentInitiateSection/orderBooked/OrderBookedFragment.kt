/*
 * Shows a booking-in-progress message and keeps checking the appointment status for the order id
 * passed in the navigation arguments. onViewCreated makes the first status call through
 * OrderBookedViewModel and observes its result LiveData. A Success whose AppointmentBookedModel
 * status is true leads to the appointment screen after a 2-second pause. Any other result
 * schedules another call 5 seconds later, so the observer and pollOrderStatus form a loop that
 * each new result drives. The skip text goes to the same screen at once.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderBooked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AppointmentBookedModel
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.databinding.OrderBookedBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderBookedFragment : Fragment() {

    private val orderBookedViewModel: OrderBookedViewModel by viewModels()
    private val hostViewModel: HomeViewModel by activityViewModels() //access from Activity
    /**
     * Only valid between onCreateView and onDestroyView, because the !! reads throw outside that
     * span.
     */
    private var binding: OrderBookedBinding? = null

    private val args: OrderBookedFragmentArgs by navArgs()

    // polling vars
    private var pollCount = 0
    /**
     * Wait in milliseconds before re-calling the status check after an unconfirmed result.
     */
    private val DELAY_TIME = 5000L
    /**
     * Pause in milliseconds before leaving once the booking is confirmed.
     */
    private val RE_DELAY_TIME = 2000L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OrderBookedBinding.bind(
            inflater.inflate(
                LayoutRes.fragment_order_booked, container, false
            )
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity shares this view model, so both bars show while this screen is
        // current.
        hostViewModel.messageLiveData.value = BaseUiModel(
            title = "", showBottomNav = true, showActionBar = true
        )
        binding!!.let {
            // click listeners
            it.skipTv.setOnClickListener {
                findNavController().navigate(ResourceIds.action_orderBookedFragment_to_appointmentFragment)
            }

            // message
            val orderBookedMessage = "Appointment Booking InProgress"
            it.appointmentBookTv.text = orderBookedMessage

            // With a null order id no status call is made, so nothing starts the polling loop.
            val orderId = args.walletOrderCompleteResponse?.orderId
            if (orderId != null) {
                orderBookedViewModel.executeAppointStatusCall(orderId)
            }

            // each status result either leaves the screen or schedules another check
            orderBookedViewModel.orderBookedExposed.observe(viewLifecycleOwner) { result ->
                if (result is Success && (result.data as AppointmentBookedModel?)?.status == true) {
                    navigateAfterDelay()
                } else {
                    pollOrderStatus()
                }
            }
        }
    }

    fun navigateAfterDelay() {
        // The delay runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            delay(RE_DELAY_TIME)
            findNavController().navigate(
                ResourceIds.action_orderBookedFragment_to_appointmentFragment,
                Bundle()
            )
        }
    }

    fun pollOrderStatus() {
        lifecycleScope.launch {
            // Counts each scheduled recheck.
            pollCount++

            delay(DELAY_TIME)
            // The order id is read again from the arguments on each round before the next call.
            val orderId = args.walletOrderCompleteResponse?.orderId
            if (orderId != null) {
                orderBookedViewModel.executeAppointStatusCall(orderId)
            }
        }
    }
}
