/*
 * A Compose input that wraps an Android EditText, inflated from a layout, and places a clear icon
 * beside it. The text and cursor live in saveable Compose state. The EditText's watcher writes the
 * user's edits into that state and reports them through onTextChanged, and the AndroidView update
 * block copies the state back into the view. The Done key calls onDone only when there is text,
 * and the clear icon empties the state and reports an empty string.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.share_code

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.salmon

@Composable
fun ClearableEditText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxCharacters: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit
) {

    // The TextFieldValue saver keeps both the text and the selection across recreation, and this
    // state is the single source that the update block copies into the EditText.
    var text by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    val iconColor = if (enabled) MaterialTheme.colors.onBackground else MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
    // An error takes priority over the disabled state, so isError with enabled false still gives
    // the salmon border.
    val borderColor = when {
        isError -> MaterialTheme.colors.salmon
        enabled -> MaterialTheme.colors.grayFont
        else -> MaterialTheme.colors.grayFont.copy(alpha = 0.5f)
    }

    Row(
        modifier = modifier
            .border(1.dp, borderColor, MaterialTheme.shapes.small)
            .padding(start = 12.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The factory runs once to inflate the view and attach listeners. The update block runs
        // again whenever the text or enabled values it reads change, rewriting the view's text,
        // cursor, color and enabled flag.
        AndroidView(
            modifier = Modifier.weight(1f),
            factory = {
                val itemBinding = LayoutInflater.from(it).inflate(R.layout.code_edit_text, null, false)
                itemBinding.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val promoCode = itemBinding.findViewById<EditText>(R.id.code_edit_text)!!
                promoCode.addTextChangedListener(object : TextWatcher {
                    private var prevCursorPosition = 0
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // This records the cursor before the edit so that afterTextChanged can
                        // place it again after the length changes.
                        prevCursorPosition = promoCode.selectionStart
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable) {
                        val newText = s.toString()
                        // When update calls setText, this watcher fires with text that already
                        // equals the state, so this check stops a repeated state write and a
                        // duplicate onTextChanged call.
                        if (text.text != newText) {
                            // Shift the cursor by the change in length so it stays where the user typed
                            val differenceInLength = s.length - text.text.length
                            // For example, typing at cursor 3 turns "ABCD" into "ABXCD", a
                            // difference of 1, so the cursor goes to 4. A backspace at cursor 4
                            // turns "ABCD" into "ABD", so the cursor goes to 3, and the result is
                            // clamped to 0 through the new length.
                            text = TextFieldValue(
                                text = newText, selection = TextRange(
                                    (prevCursorPosition + differenceInLength).coerceIn(0, s.length)
                                )
                            )
                            onTextChanged.invoke(newText)
                        }
                    }
                })
                promoCode.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        // Done is reported as handled even when the text is empty, so nothing
                        // further happens for it; every other action returns false.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            if (text.text.isNotEmpty()) {
                                onDone.invoke()
                            }
                            return true
                        }
                        return false
                    }
                })
                promoCode.requestFocus()
                itemBinding
            },
            update = {
                val promoCode = it.findViewById<EditText>(R.id.code_edit_text)!!
                promoCode.setText(text.text)
                promoCode.setSelection(text.selection.end)
                promoCode.setTextColor(ContextCompat.getColor(it.context, if (enabled) R.color.dtWhite else R.color.white50))
                promoCode.isEnabled = enabled
            }
        )

        // Clearing resets the state and reports an empty string once. The update block then clears
        // the EditText, and the watcher sees matching text, so it does not report again.
        Icon(
            painter = painterResource(id = R.drawable.ic_remove_circle),
            contentDescription = "",
            modifier = Modifier
                .clickable(
                    enabled = enabled,
                    onClick = {
                        text = TextFieldValue("")
                        onTextChanged.invoke("")
                    }),
            tint = iconColor
        )
    }
}

@Preview
@Composable
fun ClearableTextFieldPreview() {
    SoftLabTheme {

    }
}
