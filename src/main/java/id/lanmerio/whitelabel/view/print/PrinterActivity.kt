/*
 * Shows a receipt loaded by PrintViewModel in an editable monospace text field and sends it to a
 * Bluetooth printer. onCreate sets up the views, listeners and observers, then asks the view model
 * for data using the token, type and id extras. The data observer builds the receipt text, and
 * changeUI enlarges the serial number while the bold switch is on. A text watcher puts the built
 * text back whenever an edit breaks the serial number. The onDeviceConnected override splits the
 * current text around the serial number, encodes the three parts and writes them to the printer
 * dialog's socket on an IO thread.
 */
package id.lanmerio.whitelabel.view.print

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.payment.FontSpan
import app.sheet.SimpleSheet
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import id.lanmerio.astipayagen.R
import id.lanmerio.whitelabel.component.CpToolbar
import id.lanmerio.whitelabel.modelnetwork.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import receipt.DefaultPrintDialog
import receipt.PrinterDialog
import receipt.ReceiptActivity
import shape.AppHelpers

class PrinterActivity : ReceiptActivity() {

      /**
       * Assigned in onCreate and read by changeUI and onDeviceConnected, so it is null until
       * setContentView has run and the lookup has found the view.
       */
      var printTextEdited: EditText? = null
      /**
       * Follows the bold switch and starts as true, so the serial number is styled and printed
       * with the extra argument until the switch is turned off.
       */
      private var isBold: Boolean = true
      /**
       * Separator line that the data observer inserts three times into the built receipt text.
       */
      private val garis = "--------------------------------"
      private val viewModel: PrintViewModel by viewModels()
      /**
       * Bottom sheet for the loading state and the load error; created in onCreate and then driven
       * by the loader observer.
       */
      private var cpDfLoadResultSheet: SimpleSheet? = null

      //status bar
      private lateinit var constraintLayout: ConstraintLayout
      private lateinit var statusBarColor: View
      /**
       * Top display-cutout inset in pixels, updated on every insets pass; it stays 0 until the
       * first pass.
       */
      var topInset: Int = 0
      /**
       * Parent job of uiScope, so the print writes launched in uiScope run as its children.
       */
      private var viewModelJob = Job()
      private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

      /**
       * Redraws the text field from the current data. With isBold on, it enlarges the serial
       * number and sets it in the medium font; with isBold off, it removes all styling. Returns at
       * once until the view model has data.
       */
      fun changeUI() {
            val dataPrint = viewModel.getDataPrint().value
            if (dataPrint == null) return
            if (isBold) {
                  // Get the text from EditText
                  val text = printTextEdited?.text ?: return

                  // Create a SpannableString from the text
                  val spannableString = SpannableString(text)

                  try {
                        // Find the index of the text you want to make bold
                        val startIndex = spannableString.indexOf(dataPrint.sn)
                        // The +1 stretches the span over the character after the serial number,
                        // which is the newline added by the data observer. Example: for
                        // "Head\nAB12\nFoot" with sn "AB12", startIndex is 5 and endIndex is 10,
                        // so "AB12\n" is styled.
                        val endIndex =
                            spannableString.indexOf(dataPrint.sn) + dataPrint.sn.length + 1

                        // Enlarge the serial number and render it in medium weight
                        spannableString.setSpan(
                            RelativeSizeSpan(1.1f),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // SPAN_INCLUSIVE_EXCLUSIVE lets text typed at the start of the serial
                        // number take the medium font, while the size span does not grow at either
                        // end. The setText that follows fires the text watcher, but the serial
                        // number is still there, so nothing is reset.
                        spannableString.setSpan(
                            FontSpan(this, R.font.roboto_medium),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        // Set the spannable text to the EditText
                        printTextEdited?.setText(spannableString)
                  } catch (e: Exception) {
                        // Any setSpan failure is only printed and the field keeps its current
                        // text; for example, a missing serial number gives startIndex -1.
                        val message = e.message
                        println(message)
                  }
            } else {
                  // toString drops every span, so this clears the earlier styling and keeps the
                  // characters; the watcher still finds the serial number and changes nothing.
                  printTextEdited?.setText(printTextEdited!!.text.toString())
            }

      }

      /**
       * Pads the root layout for the display cutout and, on API 35 and above, sizes the
       * statusBarColor view to fill the top cutout area.
       */
      private fun setColorStatusBar() {
            constraintLayout = findViewById(R.id.constraintLayout)
            statusBarColor = findViewById<View>(R.id.statusBarColor)
            constraintLayout.fitsSystemWindows = true
            // The listener reads display-cutout insets only, not system bar insets.
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout) { view, insets ->
                  val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                  // Bottom padding is the 16dp dimension plus the cutout bottom; the top padding
                  // is always set to 0.
                  val bottomPadding = resources.getDimensionPixelSize(R.dimen._16dp) + cutout.bottom
                  topInset = cutout.top
                  if (Build.VERSION.SDK_INT >= 35) {
                        constraintLayout.fitsSystemWindows = true
                        // Subtracts 16 pixels from the cutout top; for example, a 100 px cutout
                        // gives an 84 px strip.
                        val statusBarHeight = topInset - 16
                        val layoutParams = statusBarColor.layoutParams
                        layoutParams.height = statusBarHeight
                        statusBarColor.layoutParams = layoutParams
                        statusBarColor.visibility = View.VISIBLE
                  }
                  view.setPadding(cutout.left, 0, cutout.right, bottomPadding)
                  // Returning CONSUMED keeps these insets from reaching child views.
                  WindowInsetsCompat.CONSUMED
            }
      }

      /**
       * Steps run in this order: account and brand image, insets, loading sheet, printer dialog,
       * listeners, observers, and the data request last, so the observers exist before the view
       * model publishes.
       */
      @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The extra is expected to hold an Account serialized as JSON, which Gson parses back.
            val accountString = intent.getStringExtra("userInfoString")
            val account = Gson().fromJson(accountString, Account::class.java)
            setContentView(R.layout.activity_printer)
            val printBrandImage: ImageView = findViewById(R.id.print_brand_image)
            // A null or empty brand_image hides the image view; any other value is loaded by
            // Glide.
            account.brand_image?.let {
                  if (it.isNotEmpty()) {
                        Glide.with(this).load(it).into(printBrandImage)
                  } else {
                        printBrandImage.visibility = View.GONE
                  }
            } ?: kotlin.run {
                  printBrandImage.visibility = View.GONE
            }
            //set status bar
            setColorStatusBar()

            //load result
            cpDfLoadResultSheet = SimpleSheet(this)
            // The sheet is put in loading mode here, but the loader observer is what shows it.
            cpDfLoadResultSheet!!.showLoading()

            // Registers a new PrinterDialog; onDeviceConnected later writes to this dialog's
            // socket.
            setPrinterDialog(PrinterDialog(this, this))

            val printLayout = findViewById<LinearLayout>(R.id.print_layout_edited)
            val toolbar = findViewById<CpToolbar>(R.id.toolbar)
            toolbar.setActivity(this)
            val toolbarMore = toolbar.findViewById<ImageButton>(R.id.toolbarMore)
            // The toolbar's more button passes print_layout_edited to generateImage rather than
            // printing text.
            toolbarMore.setOnClickListener {
                  generateImage(printLayout)
            }

            printTextEdited = findViewById(R.id.print_text_edited)
            if (printTextEdited != null) {
                  val context = printTextEdited!!.context
                  // Resources.getFont exists only from API 26, so older devices load the font
                  // through ResourcesCompat.
                  printTextEdited!!.typeface = if (Build.VERSION.SDK_INT >= 26) {
                        context.resources.getFont(R.font.roboto_mono)
                  } else {
                        ResourcesCompat.getFont(context, R.font.roboto_mono)
                  }
                  // Editing is allowed only when the role string is exactly "Premium"; every other
                  // role, including null, gets a disabled field.
                  printTextEdited!!.isEnabled =
                      account.role == "Premium"// Set true or false based on role
            }

            val pinSwitch = findViewById<SwitchCompat>(R.id.pinSwitch)
            // Each toggle calls changeUI, so the styling on screen matches the bold choice that
            // onDeviceConnected prints with.
            pinSwitch.setOnCheckedChangeListener { _, isChecked ->
                  isBold = isChecked
                  changeUI()
            }

            val boldLayout = findViewById<LinearLayout>(R.id.boldLayout)
            // Tapping the row flips the switch, which runs the switch listener above.
            boldLayout.setOnClickListener {
                  pinSwitch.isChecked = !pinSwitch.isChecked
            }

            val btnPrint = findViewById<MaterialButton>(R.id.btnPrint)

            val mCardViewBottom = findViewById<CardView>(R.id.cardViewBottom)

            // The order of the branches matters: a true state while the sheet is already added
            // falls through to the message check, and with no message it reaches the branch that
            // shows the bottom card and dismisses the sheet.
            viewModel.getLoader().observeForever { loader ->
                  if (loader.state && cpDfLoadResultSheet?.isAdded == false) {
                        cpDfLoadResultSheet?.showLoading()
                        cpDfLoadResultSheet?.dialog?.setCancelable(false)
                        cpDfLoadResultSheet?.show(supportFragmentManager, "sheet_loading")
                  } else if (loader.message != null) {
                        cpDfLoadResultSheet?.showResponse("Gagal", loader.message, "error", null)
                  } else {
                        // Reached when loading ended with no message; this is where the card
                        // holding the print button becomes visible.
                        mCardViewBottom.visibility = View.VISIBLE
                        cpDfLoadResultSheet?.dismiss()
                  }
            }

            // Builds the receipt as head, separator, body, separator, serial label, serial number,
            // separator, footer and footer response. The serial number gets its own line, so the
            // newline after it falls inside the styled and bold ranges.
            viewModel.getDataPrint().observeForever {
                  var textString = "${it.printHead}\n$garis\n"
                  textString += it.printBody
                  textString += "\n$garis\n"
                  textString += "${it.snLabel}\n"
                  textString += "${it.sn}\n"
                  textString += "$garis\n"
                  textString += "${it.footer}\n"
                  textString += it.footerResponse
                  // The plain text is set first and changeUI then adds styling; the watcher below
                  // is attached afterwards, so neither call triggers it.
                  printTextEdited?.setText(textString)

                  changeUI()

                  printTextEdited?.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(s: Editable?) {
                              // Any edit that removes or alters the serial number throws away all
                              // edits and puts back textString from this emission; other edits are
                              // kept. The restored text contains the serial number, so the
                              // callback it causes does not reset again.
                              if (s == null || !(s.contains(it.sn))) {
                                    // Reset text to initial
                                    Toast.makeText(
                                        this@PrinterActivity,
                                        "Data di reset!. Serial Number tidak boleh di ubah",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    printTextEdited?.setText(textString)
                                    // setText with a plain String clears the spans, so changeUI
                                    // applies them again.
                                    changeUI()
                              }

                        }
                  })
            }

            btnPrint?.setOnClickListener {
                  printBluetooth()
            }

            // token, type and id default to empty strings when missing; the request runs only when
            // the intent has extras.
            val bundle = intent.extras
            if (bundle != null) {
                  // Retrieve data from the extras using keys
                  val token = bundle.getString("token", "")
                  val type = bundle.getString("type", "")
                  val id = bundle.getString("id", "")
                  viewModel.getDataPrint(this, token, type, id)
            }

      }

      /**
       * Prints the current field text, including any user edits, not the raw data; returns early
       * until data has loaded.
       */
      @SuppressLint("SetTextI18n")
      override fun onDeviceConnected(device: BluetoothDevice) {
            val dataPrint = viewModel.getDataPrint().value ?: return
            // Set the ESC/POS commands for printing
            val printer = DefaultPrintDialog()
            printer.escAlign = byteArrayOf(0x1B, 0x61)
            printer.gsSize = byteArrayOf(0x1D, 0x21)
            printer.escBold = byteArrayOf(0x1B, 0x45)
            printer.escUnderline = byteArrayOf(0x1B, 0x2D)
            printer.escCodePage = byteArrayOf(0x1B, 0x74)
            printer.escLineSpacing = byteArrayOf(0x1B, 0x33)
            printer.gsMode = AppHelpers(0x1D)

            val printableByteList = mutableListOf<List<ByteArray>>()
            val editText = printTextEdited
            var startTexts = ""
            var boldText = ""
            var endTexts = ""

            // Without the text field, all three parts stay empty strings.
            if (editText != null) {

                  val text = editText.text

                  // Create a SpannableString from the text
                  val spannableString = SpannableString(text)

                  // Find the index of the text you want to make bold
                  val startIndex = spannableString.indexOf(dataPrint.sn)
                  // There is no +1 here, but the range below is inclusive, so it covers the same
                  // characters as changeUI: for "Head\nAB12\nFoot", indices 5 to 9 ("AB12\n") go
                  // to boldText.
                  val endIndex = spannableString.indexOf(dataPrint.sn) + dataPrint.sn.length

                  // Characters go to startTexts while boldText is still empty, characters inside
                  // the range go to boldText, and the rest go to endTexts. If the serial number is
                  // missing, startIndex is -1, so the first sn.length characters become boldText.
                  for (i in 0 until spannableString.length) {
                        val char = spannableString[i]
                        if (i in startIndex..endIndex) {
                              boldText += "$char"
                        } else if (boldText == "") {
                              startTexts += "$char"
                        } else {
                              endTexts += "$char"
                        }
                  }

            }

            printableByteList.add(getPrintableByteArray(startTexts, printer))
            // The extra argument 16 is passed only for the serial-number part, and only while the
            // switch is on.
            if (isBold) {
                  printableByteList.add(getPrintableByteArray(boldText, printer, 16))
            } else {
                  printableByteList.add(getPrintableByteArray(boldText, printer))
            }
            printableByteList.add(getPrintableByteArray(endTexts, printer))
            // Three trailing newlines are sent after the receipt text.
            printableByteList.add(getPrintableByteArray("\n\n\n", printer))

            // The socket writes run on Dispatchers.IO inside uiScope, which keeps them off the
            // main thread.
            uiScope.launch {
                  withContext(Dispatchers.IO) {
                        try {
                              // With no dialog or socket, the null-safe calls skip every write and
                              // the flush, and any existing dialog is still dismissed.
                              val outputStream = this@PrinterActivity.getPrinterDialog()?.mBluetoothSocket?.outputStream
                              printableByteList.forEach{
                                    it.forEach {
                                          // Parts are written in list order: start, serial number,
                                          // end, trailing newlines.
                                          outputStream?.write(it)
                                    }
                              }

                              outputStream?.flush()

                              this@PrinterActivity.getPrinterDialog()?.dismiss()

                        } catch (e: Exception) {
                              // A write or flush failure is printed and skips the dismiss, so the
                              // dialog stays open.
                              val message = e.message.toString()
                              println(message)
                        }
                  }
            }
      }

      /**
       * These functions repeat the bodies of the listeners in onCreate and setColorStatusBar,
       * taking the activity and any captured view as explicit parameters; a change to one copy has
       * to be made to the other as well.
       */
      companion object {
            // Bodies of the lambda classes PrinterInsetsCallback and PrinterCallback (type 0).
            @JvmStatic
            fun onStatusBarInsetsApplied(activity: PrinterActivity, view: View, insets: WindowInsetsCompat): WindowInsetsCompat = with(activity) {
                  val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                  val bottomPadding = resources.getDimensionPixelSize(R.dimen._16dp) + cutout.bottom
                  topInset = cutout.top
                  if (Build.VERSION.SDK_INT >= 35) {
                        constraintLayout.fitsSystemWindows = true
                        val statusBarHeight = topInset - 16
                        val layoutParams = statusBarColor.layoutParams
                        layoutParams.height = statusBarHeight
                        statusBarColor.layoutParams = layoutParams
                        statusBarColor.visibility = View.VISIBLE
                  }
                  view.setPadding(cutout.left, 0, cutout.right, bottomPadding)
                  WindowInsetsCompat.CONSUMED
            }

            @JvmStatic
            fun onDataPrintLoaded(activity: PrinterActivity, it: DataPrint): Any = with(activity) {
                  // Same assembly and serial-number guard as the observer in onCreate; the watcher
                  // checks the sn of the DataPrint passed in here.
                  var textString = "${it.printHead}\n$garis\n"
                  textString += it.printBody
                  textString += "\n$garis\n"
                  textString += "${it.snLabel}\n"
                  textString += "${it.sn}\n"
                  textString += "$garis\n"
                  textString += "${it.footer}\n"
                  textString += it.footerResponse
                  printTextEdited?.setText(textString)

                  changeUI()

                  printTextEdited?.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(s: Editable?) {
                              if (s == null || !(s.contains(it.sn))) {
                                    // Reset text to initial
                                    Toast.makeText(
                                        activity,
                                        "Data di reset!. Serial Number tidak boleh di ubah",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    printTextEdited?.setText(textString)
                                    changeUI()
                              }

                        }
                  })
                  // Java callers (PrinterCallback, a Function1) return this value.
                  Unit
            }

            // Bodies of ActionClickListener kinds 13 and 14, ActionClickListener2 kind 18 and
            // ActionDispatcher kind 12: the Java forms of the listeners set in onCreate.
            @JvmStatic
            fun toggleChecked(pinSwitch: SwitchCompat, view: View) {
                  // Flipping the switch fires its checked-change listener, so isBold and the
                  // styling update too.
                  pinSwitch.isChecked = !pinSwitch.isChecked
            }

            @JvmStatic
            fun onPrintClicked(activity: PrinterActivity, view: View) {
                  activity.printBluetooth()
            }

            @JvmStatic
            fun onGenerateImageClicked(activity: PrinterActivity, printLayout: LinearLayout, view: View) {
                  activity.generateImage(printLayout)
            }

            @JvmStatic
            fun onLoaderStateChanged(activity: PrinterActivity, cardViewBottom: CardView, loader: DataLoader): Any = with(activity) {
                  // Same branch order as the loader observer in onCreate; here cardViewBottom is
                  // passed in rather than looked up.
                  if (loader.state && cpDfLoadResultSheet?.isAdded == false) {
                        cpDfLoadResultSheet?.showLoading()
                        cpDfLoadResultSheet?.dialog?.setCancelable(false)
                        cpDfLoadResultSheet?.show(supportFragmentManager, "sheet_loading")
                  } else if (loader.message != null) {
                        cpDfLoadResultSheet?.showResponse("Gagal", loader.message, "error", null)
                  } else {
                        cardViewBottom.visibility = View.VISIBLE
                        cpDfLoadResultSheet?.dismiss()
                  }
                  Unit
            }

            @JvmStatic
            fun onBoldCheckedChanged(activity: PrinterActivity, button: CompoundButton, checked: Boolean) {
                  // isBold is private but reachable here because a companion object can access its
                  // class's private members; changeUI then redraws with the new value.
                  activity.isBold = checked
                  activity.changeUI()
            }
      }
}
