/*
 * Turns a CalculatorsPDF into a PDF that may run over several pages, then opens a share chooser
 * for it. The local canvas helper opens a new page whenever the next block would cross the bottom
 * margin, and y tracks the top of the next block on the current page. line wraps text to the page
 * width through that helper, and formula drawables are scaled and placed the same way. Finally the
 * last page is finished, the document is written to a cache file named after the title, and the
 * file is shared by content URI.
 */
package com.cyritia.app.ui.calculators

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import androidx.core.content.FileProvider
import com.cyritia.app.ui.calculators.data.CalculatorsPDF
import java.io.File

private const val PAGE_WIDTH = 595
private const val PAGE_HEIGHT = 842
private const val MARGIN = 40f
private const val FORMULA_HEIGHT = 120

/**
 * Renders the calculation (title, inputs, outputs, formulas) into an A4 PDF in the cache dir and
 * offers it through a share chooser, read through the app's FileProvider.
 */
fun CalculatorsPDF.shareCalculatorPDF(activity: Activity) {
    val document = PdfDocument()
    var page: PdfDocument.Page? = null
    var y = 0f
    // Returns a canvas for a block of the given height drawn at y. When no page is open, or the
    // block would pass PAGE_HEIGHT - MARGIN, it first finishes the current page and starts the
    // next one, numbered pages.size + 1; y then restarts at MARGIN.
    fun canvas(height: Float): Canvas {
        if (page == null || y + height > PAGE_HEIGHT - MARGIN) {
            page?.let { document.finishPage(it) }
            page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, document.pages.size + 1).create())
            y = MARGIN
        }
        return page!!.canvas
    }
    val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11f }
    val bold = Paint(text).apply { typeface = Typeface.DEFAULT_BOLD; textSize = 13f }
    fun line(string: String, paint: Paint = text) {
        var rest = string
        while (rest.isNotEmpty()) {
            // breakText counts how many characters fit in 515 points (595 - 2 × 40). At least one
            // is taken, so text whose first character is wider than that still advances and the
            // loop ends.
            val count = paint.breakText(rest, true, PAGE_WIDTH - 2 * MARGIN, null).coerceAtLeast(1)
            // The baseline sits at y + textSize, and each line uses 1.5 × textSize of height, for
            // example 16.5 points for body text at size 11.
            canvas(paint.textSize * 1.5f).drawText(rest, 0, count, MARGIN, y + paint.textSize, paint)
            y += paint.textSize * 1.5f
            rest = rest.substring(count)
        }
    }
    line(title, Paint(bold).apply { textSize = 16f })
    listOf(inputs, outputs).forEach { rows ->
        y += 8f
        rows.forEach { line("${it.description}: ${it.value} ${it.type.orEmpty()}".trim()) }
    }
    formulas.forEach { formula ->
        y += 8f
        line(activity.getString(formula.descriptionId), bold)
        activity.getDrawable(formula.drawableId)?.let { drawable ->
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else PAGE_WIDTH / 2
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else FORMULA_HEIGHT
            // The scale never enlarges a drawable and shrinks it to fit both the text width and
            // FORMULA_HEIGHT. A 1030×60 drawable gets min(1, 515/1030, 120/60) = 0.5 and is drawn
            // at 515×30.
            val scale = minOf(1f, (PAGE_WIDTH - 2 * MARGIN) / width, FORMULA_HEIGHT.toFloat() / height)
            val canvas = canvas(height * scale)
            drawable.setBounds(MARGIN.toInt(), y.toInt(), (MARGIN + width * scale).toInt(), (y + height * scale).toInt())
            drawable.draw(canvas)
            y += height * scale
        }
    }
    // Opens a page if none exists yet (an empty title with no rows and no formulas opens none), so
    // the finishPage call below always has a page.
    canvas(0f)
    document.finishPage(page!!)
    // Each run of characters outside A–Z, a–z and 0–9 becomes one underscore, so "Cutting speed
    // (m/min)" gives Cutting_speed_m_min_.pdf. Sharing the same title again overwrites the earlier
    // file.
    val file = File(activity.cacheDir, "pdf/${title.replace(Regex("[^A-Za-z0-9]+"), "_")}.pdf")
    file.parentFile?.mkdirs()
    file.outputStream().use { document.writeTo(it) }
    document.close()
    // getUriForFile throws IllegalArgumentException unless this authority matches a declared
    // FileProvider and the file lies under a path that provider exposes.
    val uri = FileProvider.getUriForFile(activity, "com.cyritia.app.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND)
        .setType("application/pdf")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, title))
}
