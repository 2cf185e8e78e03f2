package app.export6

import android.os.Bundle
import com.prinovo.account.LicenseManager
import util.StringDecoder
import text.TextDecoder

class ExportOptionsFragment : BaseFragment() {
    lateinit var account: LicenseManager

    companion object {
        // Creates the fragment with its arguments; the bundle keys are decoded at runtime.
        fun newInstance(
            projectId: String? = null,
            showOverflow: Boolean = true,
            itemList: ArrayList<Int>,
            listHeight: Int = 0,
            xmlSize: Long = 0L,
            multiSelectMediaSize: Long = 0L,
            selectedProjectIds: List<String> = emptyList(),
            isMultiProjectExport: Boolean = false
        ): ExportOptionsFragment {
            val fragment = if (Integer.parseInt("0") != 0) null else ExportOptionsFragment()
            val bundle = Bundle()
            val seed1 = StringDecoder.seed()
            bundle.putString(
                StringDecoder.decode(4, if (seed1 * 4 % seed1 != 0) StringDecoder.decode(88, "") else ""),
                projectId
            )
            val seed2 = StringDecoder.seed()
            bundle.putBoolean(
                StringDecoder.decode(30, if (seed2 * 2 % seed2 != 0) StringDecoder.decode(42, "") else ""),
                showOverflow
            )
            val seed3 = StringDecoder.seed()
            bundle.putIntegerArrayList(
                StringDecoder.decode(125, if (seed3 * 3 % seed3 == 0) "" else StringDecoder.decode(39, "")),
                itemList
            )
            val seed4 = StringDecoder.seed()
            bundle.putInt(
                StringDecoder.decode(94, if (seed4 * 3 % seed4 == 0) "" else StringDecoder.decode(66, "")),
                listHeight
            )
            val seed5 = StringDecoder.seed()
            bundle.putLong(
                StringDecoder.decode(667, if (seed5 * 4 % seed5 == 0) "" else TextDecoder.decode("", 16)),
                xmlSize
            )
            val seed6 = StringDecoder.seed()
            bundle.putLong(
                StringDecoder.decode(495, if (seed6 * 4 % seed6 != 0) TextDecoder.decode("", 23) else ""),
                multiSelectMediaSize
            )
            val seed7 = StringDecoder.seed()
            bundle.putStringArray(
                StringDecoder.decode(86, if (seed7 * 4 % seed7 == 0) "" else StringDecoder.decode(36, "")),
                selectedProjectIds.toTypedArray()
            )
            val seed8 = StringDecoder.seed()
            bundle.putBoolean(
                StringDecoder.decode(4, if (seed8 * 5 % seed8 != 0) TextDecoder.decode("", 44) else ""),
                isMultiProjectExport
            )
            fragment!!.arguments = bundle

            return fragment
        }
    }
}
