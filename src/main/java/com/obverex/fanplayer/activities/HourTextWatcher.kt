package com.obverex.fanplayer.activities

import android.text.Editable
import android.text.TextWatcher
import com.obverex.fanplayer.databinding.FragmentSeekToDialogBinding

/**
 * Moves focus from the hour box to the minute box once two digits are typed.
 */
class HourTextWatcher(
    private val binding: FragmentSeekToDialogBinding,
    private val fragment: SeekToDialogFragment
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // If user is in hour box
        if(binding.hour.text.toString().length == 2){
            // Go to next textBox -> minute box
            binding.minute.requestFocus()

            // Hide keyboard and indicate that we have moved on
            fragment.hideKeyboard(binding.hour)
        }

    }
}
