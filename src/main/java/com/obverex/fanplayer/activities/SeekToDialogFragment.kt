package com.obverex.fanplayer.activities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obverex.fanplayer.databinding.FragmentSeekToDialogBinding
import com.obverex.fanplayer.utils.convertSecondsToTimeString

/**
 * Shows a dialog for entering hours, minutes and seconds, and reports the result to the host
 * activity through SeekToDialogOkButtonListener.
 */
class SeekToDialogFragment : DialogFragment(){
    private var _binding: FragmentSeekToDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Negative sentinels go through sendSeekDuration in place of a position, so the host can tell
     * them apart from a real seek.
     */
    private val ERROR_SEEK_VALUE = -1L;
    private val CANCEL = -2L;

    // Full video duration and the requested seek position, both in seconds
    private var fullVideoDurationInSeconds: Long? = 0L
    /**
     * Set only by seekIsLongerThanFullDuration, after the minute and second checks pass.
     */
    private var seekDurationInSeconds: Long? = 0L

    // Used to communicate back to the host activity
    interface SeekToDialogOkButtonListener{
        fun sendSeekDuration(position: Long?)
    }

    companion object{
        // Creates the dialog with the video duration as argument
        fun newInstance(duration: Long): SeekToDialogFragment{
            val seekToDialogFragment = SeekToDialogFragment()

            val bundle = Bundle()
            bundle.putLong("duration", duration)
            seekToDialogFragment.arguments = bundle

            return seekToDialogFragment
        }
    }

    // The host activity, reached through the interface instead of a direct reference
    lateinit var listener: SeekToDialogOkButtonListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Getting the full duration of the video
        fullVideoDurationInSeconds = arguments?.getLong("duration", 0L)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentSeekToDialogBinding.inflate(LayoutInflater.from(context))

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton("Ok") { _, _ ->
                // Passing the seek duration to the host activity
                if(isThereEmptyBoxes() || seekIsLongerThanFullDuration()){
                    // The dialog still closes; the host gets the error value instead of a
                    // position.
                    listener.sendSeekDuration(ERROR_SEEK_VALUE)
                    Log.d("ExoPlayer", "onCreateDialog: EROORRR")
                }else{
                    listener.sendSeekDuration(seekDurationInSeconds)
                    Log.d("ExoPlayer", "onCreateDialog: HEHEHE")
                }
            }
            .setCancelable(true)
            .setNegativeButton("Cancel") {
                _, _ -> listener.sendSeekDuration(CANCEL)
            }
            .create()

        return alertDialog

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or a touch outside cancels without a button, so it also reports CANCEL.
        // A DialogFragment owns its dialog's cancel listener and reports here.
        listener.sendSeekDuration(CANCEL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreateDialog runs before onCreateView in a DialogFragment, so binding is already
        // inflated here.
        binding.videoDuration.text = fullVideoDurationInSeconds?.convertSecondsToTimeString()

        setupViews()

        return binding.root
    }

    private fun setupViews(){
        binding.hour.addTextChangedListener(HourTextWatcher(binding, this))
        binding.minute.addTextChangedListener(MinuteTextWatcher(binding, this))
        binding.second.addTextChangedListener(SecondTextWatcher(binding, this))
    }

    // Method - to hide the keyboard after we have pressed enough amount of number -> 2 numbers to hide keyboard
    fun hideKeyboard(view: View){
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The host must implement SeekToDialogOkButtonListener, or this cast throws
        // ClassCastException on attach.
        listener = context as SeekToDialogOkButtonListener
    }

    private fun seekIsLongerThanFullDuration(): Boolean{
        val hour = binding.hour.text.toString().toLong() * 3600
        val minute = binding.minute.text.toString().toLong() * 60
        val second = binding.second.text.toString().toLong()

        // Check for value of minute and second boxes to not make mistakes
        // e.g., if user put 70 for minutes -> there are only 60 minutes in an hour so the input (for minute and seconds) can't exceed 59
        if(binding.minute.text.toString().toInt() > 59 || second > 59) return true

        // For example, 01:02:03 gives 3600 + 120 + 3 = 3723 seconds.
        seekDurationInSeconds = hour + minute + second

        // A seek equal to the full duration is accepted. Only a strictly greater value is
        // rejected.
        if(seekDurationInSeconds!! > fullVideoDurationInSeconds!!){
            return true
        }

        return false

    }
    // Checking if there are empty values in boxes
    private fun isThereEmptyBoxes(): Boolean{
        val hour: String = binding.hour.text.toString()
        val minute: String = binding.minute.text.toString()
        val second: String = binding.second.text.toString()

        if(hour.isNullOrEmpty() ||
            minute.isNullOrEmpty() ||
            second.isNullOrEmpty()){
            return true
        }

        return false
    }
}
