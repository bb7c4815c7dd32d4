/*
 * Shows a ten-day strip and the time slots of the chosen day with the price, and sends the chosen
 * slot to payment. onViewCreated publishes the header, asks slotViewModel.bookSlot for today's
 * slots and derives base price, tax and total from the order type model and the stored config. It
 * then wires up the day strip, slot list, month picker and pay button. The package's callbacks
 * write the selected* fields, which feed the next bookSlot call or the payment arguments, while
 * the slot list redraws from slotViewModel.result.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData
import com.ralrazo.astrology.data.network.response.SlotScheduleModel
import com.ralrazo.astrology.data.network.response.SlotsModel
import com.ralrazo.astrology.databinding.FragmentSlotSelectionBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.EventBannerAdapter
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ViewHelper
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

class SlotSelectionFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    var _binding: FragmentSlotSelectionBinding? = null
    val binding get() = _binding!!
    val args: SlotSelectionFragmentArgs by navArgs()
    /**
     * Set once in onViewCreated and passed unchanged to the payment screen; mrp stays 0 when the
     * sale price is used.
     */
    var mrp: Float = 0.0f
    var basePrice: Float = 0.0f
    var taxAmount: Float = 0.0f
    var totalPrice: Float = 0.0f
    var taxPercent: Float = 0.0f
    var taxLedgerId: Int = 0
    /**
     * Scoped to this fragment, so its day list and results go with it; the two view models below
     * are shared with the activity.
     */
    val slotViewModel by viewModels<SlotSelectionViewModel>()
    private val itemDescriptionViewModel by activityViewModels<ItemDescriptionViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    // Result of an activity started from this screen; restores the common header
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            homeViewModel.messageLiveData.value = args.header
        }


    // utilities for handling the day, date month slot and formating them
    val today: Calendar = Calendar.getInstance()
    /**
     * Replaced in onViewCreated and set by the month picker. Each loadSlotDays call moves it ten
     * days forward, since that method advances the Calendar it receives.
     */
    var selectedDate: Calendar = Calendar.getInstance()
    /**
     * Start and end time of the picked slot; both stay empty until a slot is picked.
     */
    var selectedDayLabel = ""
    var selectedDateLabel = ""
    /**
     * Date sent with every bookSlot call and used as the appointment date, written year-month-day
     * with a one-based month and no padding.
     */
    var selectedDateKey = ""
    var selectedSlotTime = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSlotSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loading common header
        homeViewModel.messageLiveData.value = args.header
        selectedDate = Calendar.getInstance()
        // Built from today, which is captured when the fragment object is created, not when the
        // view is.
        selectedDateKey =
            "${today.get(Calendar.YEAR)}-${(today.get(Calendar.MONTH) + 1)}-${today.get(
                Calendar.DATE
            )}"

        // loading default booking slots for a day
        slotViewModel.bookSlot(
            selectedDateKey,
            args.duration,
            args.stateId,
            args.cityId,
            args.categoryId,
            args.ledgerId.toString()
        )

        val configData = AppHelper.getConfigFromPref()
        // A missing config gives the text "null" here, which is not "0", so the MRP branch runs.
        val saleOn = configData?.orgSaleOnPrice_Config.toString()
        taxPercent = args.orderTypeModel.taxPercent
        taxLedgerId = args.orderTypeModel.taxLedgerId
        // With "0" the sale price is the pre-tax base. Otherwise tax is taken out of the MRP: MRP
        // 118 at 18% gives 100*118/118 = 100.
        if (saleOn.equals("0")) {
            basePrice = args.orderTypeModel.salePrice
        } else {
            mrp = args.orderTypeModel.MRP
            basePrice = (100 * mrp) / (100 + args.orderTypeModel.taxPercent)
        }
        // Tax is added back on top of the base: 100 * (18/100) = 18, total 118.
        taxAmount = (basePrice) * (args.orderTypeModel.taxPercent.div(100.toInt()))
        totalPrice = basePrice + taxAmount

        // total price on the button, rounded to two decimals
        val symbols = DecimalFormatSymbols(Locale.US)
        val format = DecimalFormat("#.##", symbols)
        format.roundingMode = RoundingMode.HALF_DOWN
        // At most two decimals, and the formatted text goes through Float again, so a total of 118
        // shows as "Book Slot @118.0".
        binding.slotSelectionPayNowBtn.text = "Book Slot @" + format.format(totalPrice).toFloat()

        ViewHelper.setClickListener(binding.slotSelectionPayNowBtn) {
            // A total of 0 blocks booking and shows the common dialog instead.
            if (totalPrice != 0f) {
                val action =
                    SlotSelectionFragmentDirections.actionSlotSelectionFragmentToPaymentNewFragment(
                        // the picked slot (SlotSelectionCallback keeps its start and end times)
                        PaymentRepsonseData(AppointmentDate = selectedDateKey, Durration = args.duration,
                            StartTime = selectedDayLabel, EndTime = selectedDateLabel, AssignLedgerId = args.ledgerId),
                        args.orderTypeModel,
                        mrp,
                        basePrice,
                        taxAmount,
                        totalPrice,
                        taxPercent,
                        taxLedgerId,
                        false
                    )
                findNavController().navigate(action)
            } else {
                activity?.let { activity ->
                    (activity as BaseActivity).showCommonDialog(
                        "This slot cannot be booked.",
                        "Ok",
                        false,
                        true
                    )
                }
            }
        }

        var screenWidth: Int = 0


        val dm = context?.resources?.displayMetrics
        // Width in pixels; the day adapter receives it minus 70.
        screenWidth = dm!!.widthPixels
        val dayAdapter =
            MultiViewAdapter(
                (screenWidth - 70),
                SlotDayCallback(fragment = this@SlotSelectionFragment)
            )

        binding.slotDayRv.adapter = dayAdapter
        binding.slotDescriptionTitle.text = args.title
        binding.slotDescription.text = args.description
        // Builds ten days starting at selectedDate and leaves selectedDate ten days later.
        loadSlotDays(selectedDate, dayAdapter)

        val adapter =
            EventBannerAdapter(
                SlotSelectionCallback(fragment = this@SlotSelectionFragment)
            )

        binding.slotRv.adapter = adapter
        // The slot list is the data of a successful response; the whole list is redrawn on every
        // update.
        slotViewModel.result.observe(viewLifecycleOwner) {
            // A non-Success result or a null list gives an empty slot list.
            adapter.items = ArrayList(((it as? Success)?.data as SlotScheduleModel?)?.data.orEmpty())
            adapter.notifyDataSetChanged()

        }
        ViewHelper.setClickListener(binding.slotCalendar) {

            ViewHelper.showMonthPicker(childFragmentManager, SlotCalendarDateSetListener(
                fragment = this@SlotSelectionFragment,
                dayAdapter
            ))


        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // release the binding together with the view
        _binding = null
    }

    /**
     * Fills the day strip with ten consecutive days starting at date, kept in
     * slotViewModel.slotList, with the first day marked as selected.
     */
    fun loadSlotDays(date: Calendar, dayAdapter: MultiViewAdapter) {
        var dayOfWeek: String
        var day: String
        var monthAndYear: String
        var fullDate: String
        var isToday: Boolean
        // calendar is the caller's object, not a copy, so the advances below move date itself.
        var calendar = date
        // Cleared first, so repeated calls replace the ten days instead of appending to them.
        slotViewModel.slotList.clear()

        for (i in 0..9) {
            // when to show the info we have to load the list for today lets find some info of today
            AppHelper.lastCalendar = Calendar.getInstance()
            // The label becomes "Today" when day of month and month match the current time.
            isToday = (AppHelper.lastCalendar?.get(Calendar.DATE) == calendar.get(Calendar.DATE) &&
                AppHelper.lastCalendar?.get(Calendar.MONTH) == calendar.get(Calendar.MONTH))
            if (isToday) {
                dayOfWeek = "Today"
            } else {
                AppHelper.lastCalendar?.add(Calendar.DATE, 1)
                dayOfWeek =
                    calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
            }

            day = calendar.get(Calendar.DATE).toString()
            monthAndYear =
                calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + "," + calendar.get(
                    Calendar.YEAR
                )
            // fullDate uses the same year-month-day key format as selectedDateKey, so a tapped day
            // can be sent straight to bookSlot.
            fullDate =
                "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(
                    Calendar.DATE
                )}"
            slotViewModel.slotList.add(
                SlotsModel(
                    dayOfWeek,
                    day,
                    monthAndYear,
                    fullDate,
                    i == 0
                )
            )

            calendar.add(Calendar.DATE, 1)
        }
        // The adapter receives the view model's list itself, so the next clear also empties what
        // the adapter holds until the list is refilled.
        dayAdapter.items = slotViewModel.slotList
        dayAdapter.notifyDataSetChanged()
        dayAdapter.selectedPosition = 0

    }
}
