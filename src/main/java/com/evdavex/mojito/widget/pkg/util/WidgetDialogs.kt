/*
 * Shows the app's small dialogs and returns each result through a lambda, so callers never hold a
 * dialog. The confirm dialog and the text-input dialog share one centred layout through
 * centerDialog, which hides every part the caller leaves out. Each function shows its dialog at
 * once. The two date pickers differ in what they hand back: one gives a month and day, the other a
 * full timestamp.
 */
package com.evdavex.mojito.widget.pkg.util

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import com.evdavex.mojito.widget.pkg.view.ColorPickerPopup
import com.github.gzuliyujiang.wheelview.contract.TextProvider
import com.lxj.xpopup.XPopup
import com.ralnevik.common.databinding.DialogCenterConfirmBinding
import java.util.Calendar

/** Free colour picker: [onChanged] on every change (preview), [onSelected] once with the picked colour, or [initialColor] on cancel. */
fun showColorPicker(activity: Activity, initialColor: Int, onChanged: (Int) -> Unit = {}, onSelected: (Int) -> Unit) {
    XPopup.Builder(activity).asCustom(ColorPickerPopup(activity, initialColor, onChanged, onSelected)).show()
}

/** Centred dialog; no cancel button when [cancelText] is null. */
fun Fragment.showMessageDialog(
    title: CharSequence?, content: CharSequence, cancelText: CharSequence?, confirmText: CharSequence,
    onConfirm: (() -> Unit)? = null
) {
    // No input pair is passed, so the text field is hidden and the string centerDialog hands back
    // is ignored; a null onConfirm makes confirm just close the dialog.
    centerDialog(requireActivity(), title, content, cancelText, confirmText, null) { onConfirm?.invoke() }
}

/** Text input prefilled with [value]; [onInputChanged] gets the text on confirm. */
fun showInputDialog(activity: Activity, title: String, value: String, hint: String, onInputChanged: (String) -> Unit) {
    // Passing value and hint as a pair makes the text field visible, and cancel is always offered,
    // so the user can leave without onInputChanged being called.
    centerDialog(activity, title, null, activity.getString(R.string.cancel), activity.getString(R.string.ok), value to hint, onInputChanged)
}

private fun centerDialog(
    activity: Activity, title: CharSequence?, content: CharSequence?, cancelText: CharSequence?,
    confirmText: CharSequence, input: Pair<String, String>?, onConfirm: (String) -> Unit
) {
    val binding = DialogCenterConfirmBinding.inflate(activity.layoutInflater)
    val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
    binding.tvTitle.text = title
    // A null or empty title removes its view so no blank gap is left; the content below follows
    // the same rule.
    binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.tvContent.text = content
    binding.tvContent.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.etInput.visibility = if (input == null) View.GONE else View.VISIBLE
    input?.let { (value, hint) ->
        binding.etInput.setText(value)
        binding.etInput.hint = hint
        binding.etInput.setSelection(value.length)
    }
    binding.tvCancel.text = cancelText
    binding.tvCancel.visibility = if (cancelText == null) View.GONE else View.VISIBLE
    // The divider mirrors the cancel button, so a lone confirm button has no stray separator.
    binding.xpopupDivider2.visibility = binding.tvCancel.visibility
    binding.tvConfirm.text = confirmText
    binding.tvCancel.setOnClickListener { dialog.dismiss() }
    binding.tvConfirm.setOnClickListener {
        // The dialog closes before the callback runs, so the callback may open another one; the
        // text is read at tap time and holds what the user typed.
        dialog.dismiss()
        onConfirm(binding.etInput.text.toString())
    }
    dialog.show()
}

/** List of widget actions; [onSelected] gets the one tapped. */
fun Activity.showMenu(items: Array<WidgetMenu> = WidgetMenu.all(), onSelected: (WidgetMenu) -> Unit) {
    // Labels keep the order of items, so the tapped index maps straight back to items[which].
    val labels = items.map { getString(menuLabel(it)) }.toTypedArray()
    AlertDialog.Builder(this).setItems(labels) { _, which -> onSelected(items[which]) }.show()
}

/**
 * Used as an expression with no else branch, this when must name every WidgetMenu entry, so a new
 * entry needs a label here before the code compiles.
 */
private fun menuLabel(menu: WidgetMenu): Int = when (menu) {
    WidgetMenu.DELETE -> R.string.menu_delete
    WidgetMenu.RESET -> R.string.menu_reset
    WidgetMenu.REFRESH -> R.string.menu_refresh
    WidgetMenu.COLLECT -> R.string.menu_collect
    WidgetMenu.SWITCH -> R.string.menu_switch
}

/** Single-choice list of [items], [selectedIndex] checked; [onPicked] gets the tapped one. */
fun <T : TextProvider> showDayPicker(activity: Activity, items: List<T>, selectedIndex: Int, onPicked: (index: Int, item: T) -> Unit) {
    val labels = items.map { it.provideText() }.toTypedArray()
    // A selectedIndex of -1 leaves nothing checked; a tap dismisses at once, so the list works as
    // pick-and-close with no confirm button.
    AlertDialog.Builder(activity).setSingleChoiceItems(labels, selectedIndex) { dialog, which ->
        dialog.dismiss()
        onPicked(which, items[which])
    }.show()
}

/** Date picker starting at [initialMillis]; [onPicked] gets the month (1-12) and day of month. */
fun showDatePicker(activity: Activity, initialMillis: Long, onPicked: (month: Int, day: Int) -> Unit) {
    val c = Calendar.getInstance().apply { timeInMillis = initialMillis }
    // DatePickerDialog months count from 0 like Calendar, so picking the third month gives 2 + 1 =
    // 3; the picked year is dropped.
    DatePickerDialog(activity, { _, _, month, day -> onPicked(month + 1, day) },
        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
}

/** Date picker starting at [initialTimeInMillis]; [onTimeSelected] gets the picked day, time of day kept. */
fun Activity.showTimePicker(initialTimeInMillis: Long, onTimeSelected: (Long) -> Unit) {
    val c = Calendar.getInstance().apply { timeInMillis = initialTimeInMillis }
    // Only year, month and day are set, so the hour, minute, second and millisecond of
    // initialTimeInMillis stay: 14:30 before is still 14:30 on the picked day.
    DatePickerDialog(this, { _, year, month, day ->
        c.set(year, month, day)
        onTimeSelected(c.timeInMillis)
    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
}
