/*
 * Hides the soft keyboard once the seconds box of the seek dialog holds two characters; as the
 * last box, it moves focus nowhere.
 */
package com.obverex.fanplayer.activities

import android.text.Editable
import android.text.TextWatcher
import com.obverex.fanplayer.databinding.FragmentSeekToDialogBinding

class SecondTextWatcher(
    private val binding: FragmentSeekToDialogBinding,
    private val fragment: SeekToDialogFragment
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    /**
     * Reads the box through the binding rather than s, and fires only at exactly two characters,
     * so deleting down to one leaves the keyboard alone.
     */
    override fun afterTextChanged(s: Editable?) {
        // If user is in second box
        if(binding.second.text.toString().length == 2){

            // Hide keyboard
            fragment.hideKeyboard(binding.second)
        }

    }
}
