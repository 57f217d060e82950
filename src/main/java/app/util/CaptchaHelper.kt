/*
 * Draws a random four-character code in dark random colours on a white 200×80 bitmap and crosses
 * it with three lines of random colour. It keeps the text in code so that typed input can be
 * compared with it. One lazily created instance is shared through getInstance, so code holds the
 * result of the latest createBitmap call and stays empty until the first one.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Random

/**
 * 图片验证码: each createBitmap draws a new random code; code holds the last one drawn.
 */
class CaptchaHelper private constructor() {

    var code = ""
        private set

    private val random = Random()

    fun createBitmap(): Bitmap {
        code = (1..codeLength).map { chars[random.nextInt(chars.length)] }.joinToString("")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = height * 0.6f
        paint.isFakeBoldText = true
        code.forEachIndexed { i, c ->
            paint.color = Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160))
            // Each character gets a 50-pixel slot (200 / 4) and starts a quarter of a slot in, so
            // the third one (i = 2) sits at 50 × 2.25 = 112.5. Its baseline falls between 52 and
            // 64 (80 × 0.65 to 0.80).
            canvas.drawText(c.toString(), width / codeLength * (i + 0.25f), height * (0.65f + random.nextFloat() * 0.15f), paint)
        }
        // a few lines across the text make it harder to read by machine
        paint.strokeWidth = 2f
        repeat(3) {
            paint.color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256))
            canvas.drawLine(0f, random.nextInt(height).toFloat(), width.toFloat(), random.nextInt(height).toFloat(), paint)
        }
        return bitmap
    }

    companion object {
        private const val codeLength = 4
        private const val width = 200
        private const val height = 80
        private const val chars = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
        private val helper by lazy { CaptchaHelper() }

        fun getInstance() = helper
    }
}
