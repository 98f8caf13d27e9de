/*
 * Two composables give a single-line text input with a trailing clear icon: one builds on
 * BasicTextField and draws its own border, the other wraps Material OutlinedTextField. Each keeps
 * its own TextFieldValue in saveable state, cuts input to maxCharacters and passes every change to
 * onTextChanged. A separate isTextEmpty flag, updated after each write to the state, decides
 * whether the clear icon shows and whether the Done key calls onDone. Callers only receive text
 * through callbacks and cannot set it from outside.
 */
package com.fenlabex.core_ui.presentation.components.input

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.R
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accent
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.salmon

/**
 * Colours and border are worked out here from enabled and isError, and the clear icon sits in a
 * custom decorationBox.
 */
@Composable
fun ClearableTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxCharacters: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit
) {

    // TextFieldValue.Saver keeps both text and selection across configuration changes and process
    // recreation.
    val state = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    // The flag uses plain remember, but its initializer reads the restored state, so it starts in
    // sync after recreation; every later write to state must also update it, or the icon and Done
    // gating go stale.
    val isTextEmpty = remember { mutableStateOf(state.value.text.isEmpty()) }

    // A disabled field draws its text, and the clear icon tinted with it, at half alpha.
    val textColor = if (enabled) MaterialTheme.colors.onBackground
    else MaterialTheme.colors.onBackground.copy(alpha = 0.5f)



    // Error is checked first, so a disabled field with isError still shows the salmon border.
    val borderColor = when {
        isError -> {
            MaterialTheme.colors.salmon
        }
        enabled -> {
            MaterialTheme.colors.grayFont
        }
        else -> {
            MaterialTheme.colors.grayFont.copy(alpha = 0.5f)
        }
    }

    // The callbacks are remembered against the values they capture, so they are rebuilt when
    // maxCharacters, the state or a callback changes. Done on an empty field does nothing, because
    // onDone runs only while the flag is false.
    BasicTextField(
        value = state.value,
        onValueChange = remember(maxCharacters, state, onTextChanged, isTextEmpty) {
            { value: TextFieldValue ->
                val truncated = value.text.take(maxCharacters)
                // When nothing is cut, the incoming value is kept whole, including its selection.
                // Otherwise, say maxCharacters is 5 and a paste gives "abcdefgh" with the cursor
                // at 8: the field gets "abcde" with a collapsed cursor at 5.
                state.value = if (truncated.length == value.text.length) value else TextFieldValue(
                    text = truncated,
                    selection = TextRange(value.selection.start.coerceAtMost(maxCharacters))
                )
                // The listener always gets the truncated text, never the raw input.
                onTextChanged(truncated)
                isTextEmpty.value = truncated.isEmpty()
            }
        },
        modifier = modifier
            .border(
                width = 1.dp,
                color = borderColor,
                shape = MaterialTheme.shapes.small
            ),
        enabled = enabled,
        textStyle = MaterialTheme.typography.body1.copy(color = textColor),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = remember(isTextEmpty, onDone) {
            { _: KeyboardActionScope ->
                if(!isTextEmpty.value) onDone()
            }
        }),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(MaterialTheme.colors.accent),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Text field content
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The inner field sits in a Box weighted to 1f, so it takes the remaining
                    // width and pushes the icon to the end of the row.
                    innerTextField()
                }

                // Clear icon
                if (!isTextEmpty.value) {
                    // The icon exists only while text is present, and its click is disabled along
                    // with the field.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_remove_circle),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(
                                enabled = enabled,
                                onClick = remember(state, onTextChanged, isTextEmpty) {
                                    {
                                        // A fresh TextFieldValue empties the text and puts the
                                        // cursor at 0. Writing state directly does not pass
                                        // through onValueChange, so the listener and the flag are
                                        // updated by hand on the next two lines.
                                        state.value = TextFieldValue()
                                        onTextChanged("")
                                        isTextEmpty.value = true
                                    }
                                }
                            ),
                        tint = textColor
                    )
                }
            }
        },
    )
}


// For OutlinedTextField variant using Material Design
@Composable
fun ClearableOutlinedTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxCharacters: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit
) {

    // The same state and flag scheme as above, so any change to truncation or clearing has to be
    // made in both composables.
    val state = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val isTextEmpty = remember { mutableStateOf(state.value.text.isEmpty()) }

    // Here isError is handed to OutlinedTextField rather than picking a border colour locally, and
    // the focused and unfocused borders share grayFont.
    OutlinedTextField(
        value = state.value,
        onValueChange = remember(maxCharacters, state, onTextChanged, isTextEmpty) {
            { value: TextFieldValue ->
                val truncated = value.text.take(maxCharacters)
                // Truncated text can be shorter than the selection offset, so the cursor is
                // clamped and collapsed to the start of the old selection. Any selection range is
                // dropped when the text is cut.
                state.value = if (truncated.length == value.text.length) value else TextFieldValue(
                    text = truncated,
                    selection = TextRange(value.selection.start.coerceAtMost(maxCharacters))
                )
                // As in the first field, the listener receives only the cut text.
                onTextChanged(truncated)
                isTextEmpty.value = truncated.isEmpty()
            }
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = MaterialTheme.typography.body1,
        trailingIcon = {
            if (!isTextEmpty.value) {
                // Unlike the first field, the icon tint stays at half alpha whether or not the
                // field is enabled.
                Icon(
                    painter = painterResource(id = R.drawable.ic_remove_circle),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            enabled = enabled,
                            onClick = remember(state, onTextChanged, isTextEmpty) {
                                {
                                    // Clearing follows the same order as the first field: reset
                                    // state, report the empty string, then mark the field empty.
                                    state.value = TextFieldValue()
                                    onTextChanged("")
                                    isTextEmpty.value = true
                                }
                            }
                        ),
                    tint = MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
                )
            }
        },
        isError = isError,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done, autoCorrect = false),
        keyboardActions = KeyboardActions(onDone = remember(isTextEmpty, onDone) {
            { _: KeyboardActionScope ->
                if (!isTextEmpty.value) onDone()
            }
        }),
        shape = MaterialTheme.shapes.small,
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onBackground,
            cursorColor = MaterialTheme.colors.onBackground,
            focusedBorderColor = MaterialTheme.colors.grayFont,
            unfocusedBorderColor = MaterialTheme.colors.grayFont,
        )
    )
}

/**
 * The preview only wraps the theme and shows neither field.
 */
@Preview
@Composable
fun ClearableTextFieldPreview() {
    // The theme block has no content, so the preview renders nothing visible.
    SoftLabTheme {

    }
}
