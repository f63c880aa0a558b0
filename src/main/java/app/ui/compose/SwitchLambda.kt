/*
 * Packs many two-argument functions into one class: the index given to the constructor picks which
 * branch invoke runs, so each instance acts as one fixed function. Indices 0 to 13 turn text
 * values into saveable forms, often by handing nested values to other savers through save with the
 * same SaverScope. Indices 17 to 20 work on coroutine context values. The remaining indices are
 * composable bodies that take a Composer and a changed-flags Int, then either emit UI or skip. The
 * class holds no state but the index; composable branches keep their callbacks in the Composer's
 * remembered slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import app.account.profile.ScreenComposables
import app.category.CategoryComponents
import app.category.SelectorFunction
import app.compose.lambda.ResetCallback
import app.detail.ui.DetailScreens
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationType
import androidx.compose.ui.text.BaselineShiftSaver
import androidx.compose.ui.text.ClickableSaver
import androidx.compose.ui.text.ColorSaver
import androidx.compose.ui.text.FontWeightSaver
import androidx.compose.ui.text.LineBreakSaver
import androidx.compose.ui.text.LineHeightStyleSaver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkSaver
import androidx.compose.ui.text.LocaleListSaver
import androidx.compose.ui.text.LocaleSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.ParagraphStyleSaver
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyleSaver
import androidx.compose.ui.text.ShadowSaver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.TextDecorationSaver
import androidx.compose.ui.text.TextGeometricTransformSaver
import androidx.compose.ui.text.TextIndentSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.TextMotionSaver
import androidx.compose.ui.text.TextUnitSaver
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.UrlAnnotationSaver
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotationSaver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.dp
import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.TagItem
import kotlinx.collections.immutable.persistentListOf
import theme.AppPalette
import kotlin.coroutines.CoroutineContext

/** Several two-argument lambda bodies in one class; [index] selects the body that runs. */
class `SwitchLambda`(
    val index: Int
) : (Any?, Any?) -> Any? {

    /**
     * Dispatches on index and casts both arguments to the types that branch expects, so a wrong
     * argument type throws ClassCastException. Saver branches take a SaverScope first, composable
     * branches take a Composer and an Int, and the coroutine branches take an accumulator and a
     * context element. Every branch returns its own value, and the composable ones return Unit.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Kept for comparison with rememberedValue: on the first composition an unused slot holds
        // this marker, which is how the callback branches know to create and store a new instance.
        val empty = Composer.Empty
        // Base Modifier that the composable branches chain size, width, padding and height onto.
        val modifier = Modifier
        // Unit returned by every composable branch once it has drawn or skipped.
        val result = Unit
        // Any index outside 0 to 28, including a negative one, falls to the last branch and draws
        // the same divider as index 28.
        when (this.index) {
            0 -> {
                arg1 as SaverScope
                // The offset is taken as nullable, so the Unspecified test below runs only when a
                // value is present.
                val offset = arg2 as Offset?
                if (
                      if (offset == null)
                          false
                      else
                          offset == Offset.Unspecified
                  ) {
                    // Offset.Unspecified is not stored as two floats; the saved form is the
                    // Boolean false, and a restoring side has to tell that marker apart from a
                    // list.
                    return false
                }
                // A given offset is saved as a two-element list with x first and y second, for
                // example Offset(3f, 4f) becomes [3.0, 4.0].
                return arrayListOf(offset!!.x, offset.y)
            }

            1 -> {
                val scope = arg1 as SaverScope
                val localeList = arg2 as LocaleList
                // Each locale goes through LocaleSaver in the list's order, so the result has one
                // saved entry per locale, and an empty LocaleList gives an empty list.
                return localeList.localeList.map { save(it, LocaleSaver, scope) }
            }

            2 -> {
                arg1 as SaverScope
                val locale = arg2 as Locale
                // Saves a locale as its BCP 47 language tag string, which can be parsed back into
                // a locale.
                return locale.toLanguageTag()
            }

            3 -> {
                arg1 as SaverScope
                val style = arg2 as LineHeightStyle
                // Saved by position as alignment, trim, mode; a restore has to read the same three
                // slots in this order.
                return arrayListOf(style.alignment, style.trim, style.mode)
            }

            4 -> {
                val scope = arg1 as SaverScope
                // A range pairs an annotation item with its start, end and tag; only the item
                // needs type-specific handling.
                val range = arg2 as AnnotatedString.Range<*>
                val item = range.item
                // Finds the item's kind from its runtime type, and any other item type throws
                // UnsupportedOperationException, so such ranges cannot be saved.
                val marker = when (item) {
                    is ParagraphStyle -> AnnotationType.Paragraph
                    is SpanStyle -> AnnotationType.Span
                    is VerbatimTtsAnnotation -> AnnotationType.VerbatimTts
                    is UrlAnnotation -> AnnotationType.Url
                    is LinkAnnotation.Url -> AnnotationType.Link
                    is LinkAnnotation.Clickable -> AnnotationType.Clickable
                    is StringAnnotation -> AnnotationType.String
                    else -> throw UnsupportedOperationException()
                }
                // Each kind is saved with its matching saver, except plain string annotations,
                // whose string value is stored directly.
                val value = when (marker) {
                    AnnotationType.Paragraph -> save(item as ParagraphStyle, ParagraphStyleSaver, scope)
                    AnnotationType.Span -> save(item as SpanStyle, SpanStyleSaver, scope)
                    AnnotationType.VerbatimTts -> save(item as VerbatimTtsAnnotation, VerbatimTtsAnnotationSaver, scope)
                    AnnotationType.Url -> save(item as UrlAnnotation, UrlAnnotationSaver, scope)
                    AnnotationType.Link -> save(item as LinkAnnotation.Url, LinkSaver, scope)
                    AnnotationType.Clickable -> save(item as LinkAnnotation.Clickable, ClickableSaver, scope)
                    AnnotationType.String -> (item as StringAnnotation).value
                }
                // The kind marker goes first so a restore knows how to read slot 1; for example a
                // SpanStyle over characters 0 to 5 becomes [Span, saved span, 0, 5, tag].
                return arrayListOf(marker, value, range.start, range.end, range.tag)
            }

            5 -> {
                val scope = arg1 as SaverScope
                val clickable = arg2 as LinkAnnotation.Clickable
                // Stores the tag as it is and nests the link styles through TextLinkStylesSaver,
                // giving a two-element list.
                return arrayListOf(clickable.tag, save(clickable.styles, TextLinkStylesSaver, scope))
            }

            6 -> {
                arg1 as SaverScope
                val annotation = arg2 as VerbatimTtsAnnotation
                // Only the verbatim text is kept, as a plain string.
                return annotation.verbatim
            }

            7 -> {
                arg1 as SaverScope
                val annotation = arg2 as UrlAnnotation
                // Only the URL string is kept.
                return annotation.url
            }

            8 -> {
                val scope = arg1 as SaverScope
                val style = arg2 as ParagraphStyle
                // Nine slots in a fixed order; text align, direction and hyphens are stored
                // directly, and the rest go through their own savers, so changing the order or
                // count breaks any restore that reads by index.
                return arrayListOf(
                    style.textAlign,
                    style.textDirection,
                    save(style.lineHeight, TextUnitSaver, scope),
                    save(style.textIndent, TextIndentSaver, scope),
                    save(style.platformStyle, PlatformParagraphStyleSaver, scope),
                    save(style.lineHeightStyle, LineHeightStyleSaver, scope),
                    save(style.lineBreak, LineBreakSaver, scope),
                    style.hyphens,
                    save(style.textMotion, TextMotionSaver, scope)
                )
            }

            9 -> {
                val scope = arg1 as SaverScope
                val span = arg2 as SpanStyle
                // Fourteen slots in a fixed order, with colors, units and nested objects passed
                // through savers and simple values stored directly; slot 5, zero-based, holds the
                // placeholder described below.
                return arrayListOf(
                    save(span.color, ColorSaver, scope),
                    save(span.fontSize, TextUnitSaver, scope),
                    save(span.fontWeight, FontWeightSaver, scope),
                    span.fontStyle,
                    span.fontSynthesis,
                    // the font family is not saved; -1 keeps its slot
                    -1,
                    span.fontFeatureSettings,
                    save(span.letterSpacing, TextUnitSaver, scope),
                    save(span.baselineShift, BaselineShiftSaver, scope),
                    save(span.textGeometricTransform, TextGeometricTransformSaver, scope),
                    save(span.localeList, LocaleListSaver, scope),
                    save(span.background, ColorSaver, scope),
                    save(span.textDecoration, TextDecorationSaver, scope),
                    save(span.shadow, ShadowSaver, scope)
                )
            }

            10 -> {
                val scope = arg1 as SaverScope
                val styles = arg2 as TextLinkStyles
                // The four states are saved in the order normal, focused, hovered, pressed, each
                // through SpanStyleSaver.
                return arrayListOf(
                    save(styles.style, SpanStyleSaver, scope),
                    save(styles.focusedStyle, SpanStyleSaver, scope),
                    save(styles.hoveredStyle, SpanStyleSaver, scope),
                    save(styles.pressedStyle, SpanStyleSaver, scope)
                )
            }

            11 -> {
                arg1 as SaverScope
                val style = arg2 as PlatformParagraphStyle
                // Two slots: the font padding flag, then the emoji support setting.
                return arrayListOf(style.includeFontPadding, style.emojiSupportMatch)
            }

            12 -> {
                arg1 as SaverScope
                val lineBreak = arg2 as LineBreak
                // The line break settings are saved as their single packed Int mask.
                return lineBreak.mask
            }

            13 -> {
                arg1 as SaverScope
                val motion = arg2 as TextMotion
                // Two slots: linearity first, then the subpixel positioning flag.
                return arrayListOf(motion.linearity, motion.subpixelTextPositioning)
            }

            14 -> {
                val composer = arg1 as Composer
                // The low two bits of changed feed the skip decision: when they equal 2, the first
                // argument to shouldExecute is false.
                val changed = arg2 as Int
                // runs the body only when the parameters changed or the group must be recomposed
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the add icon at 20 dp, tinted with Color.b; with no content
                    // description it gives assistive services no label.
                    Icon(
                        painterResource(R.drawable.ic_add_line, composer, 0),
                        null,
                        modifier.size(20.dp),
                        Color.b,
                        composer,
                        3504,
                        0
                    )
                } else {
                    // Without this call the composer would lose its place in the group when the
                    // body is skipped.
                    composer.skipToGroupEnd()
                }
                return result
            }

            15 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the cancel icon at 24 dp with the palette's icon tint.
                    Icon(
                        painterResource(R.drawable.ic_cancel, composer, 0),
                        null,
                        modifier.size(24.dp),
                        AppPalette.iconTint,
                        composer,
                        3504,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            16 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Shows the profile content, passing null for its first argument.
                    ScreenComposables.ProfileContent(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            17 -> {
                val accumulated = arg1 as Boolean
                arg2 as CoroutineContext.Element
                // Returns the accumulated Boolean unchanged and ignores the element, so a fold
                // with it keeps its starting value.
                return accumulated
            }

            18 -> {
                val context = arg1 as CoroutineContext
                // Adds the element to the accumulated context; plus replaces any element with the
                // same key, so folding a context through this rebuilds it.
                return context.plus(arg2 as CoroutineContext.Element)
            }

            19 -> {
                val context = arg1 as CoroutineContext
                // Same step as index 18: the element is added to the accumulated context.
                return context.plus(arg2 as CoroutineContext.Element)
            }

            20 -> {
                val count = arg1 as Int
                arg2 as CoroutineContext.Element
                // Counts elements, one per call; a fold starting at 0 over a context with three
                // elements gives 3.
                return count + 1
            }

            21 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Has no content: when it runs it emits nothing, and it only skips the group
                // otherwise.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return result
            }

            22 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Shows the category content, passing null for its first argument.
                    CategoryComponents.CategoryContent(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            23 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A new TextFieldValue is built on each run of this body, so the field starts
                    // from this fixed text and does not keep what the user typed.
                    val input = TextFieldValue(text = "dwasd")
                    // The change callback is created on the first composition and read back from
                    // the same slot later, so SearchField gets one lasting instance instead of a
                    // new one each time.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = SelectorFunction(function = 1)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Passes the field value, the remembered callback, a placeholder string and
                    // null.
                    CategoryComponents.SearchField(
                        input,
                        onValueChange as (Any?) -> Unit,
                        "نام ورزش را بنویسید...",
                        null,
                        composer,
                        438
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            24 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the same cancel icon as index 15.
                    Icon(
                        painterResource(R.drawable.ic_cancel, composer, 0),
                        null,
                        modifier.size(24.dp),
                        AppPalette.iconTint,
                        composer,
                        3504,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            25 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the broken image at full width and 32 dp high, with 16 dp of vertical
                    // padding and no content description.
                    Image(
                        painterResource(R.drawable.ic_broken, composer, 0),
                        null,
                        modifier.fillMaxWidth(1.0f).padding(vertical = 16.dp).height(32.dp),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            26 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the play icon at 20 dp, tinted with Color.d.
                    Icon(
                        painterResource(R.drawable.ic_play, composer, 0),
                        null,
                        modifier.size(20.dp),
                        Color.d,
                        composer,
                        3504,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            27 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds fixed sample data: one tag, one match, and one row holding that match
                    // list.
                    val tags = persistentListOf(TagItem("football", "فوتبال", ""))
                    val matches = persistentListOf(
                        MatchItem(
                            "iriure", "vix", "venenatis", "consetetur", "title", "quaerendum",
                            "description", "reporter", null, null, false, null
                        )
                    )
                    val matchRows = persistentListOf(MatchRow("morbid", false, 6771, matches))
                    // Keeps the list scroll position across recompositions.
                    val listState = rememberLazyListState(composer)
                    // The four callbacks below are remembered in slot order, so they must stay in
                    // this order and always run together; otherwise a later composition would read
                    // a value from the wrong slot.
                    var onTabSelected = composer.rememberedValue()
                    if (onTabSelected === empty) {
                        onTabSelected = SelectorFunction(function = 3)
                        composer.updateRememberedValue(onTabSelected)
                    }
                    var onViewModeSelected = composer.rememberedValue()
                    if (onViewModeSelected === empty) {
                        onViewModeSelected = SelectorFunction(function = 4)
                        composer.updateRememberedValue(onViewModeSelected)
                    }
                    var onNavigateBack = composer.rememberedValue()
                    if (onNavigateBack === empty) {
                        // The back callback is a ResetCallback, unlike the three SelectorFunction
                        // callbacks around it.
                        onNavigateBack = ResetCallback(control = 28)
                        composer.updateRememberedValue(onNavigateBack)
                    }
                    var onTeamClick = composer.rememberedValue()
                    if (onTeamClick === empty) {
                        onTeamClick = SelectorFunction(function = 5)
                        composer.updateRememberedValue(onTeamClick)
                    }
                    // Passes the list state, fixed title and description strings, the sample tags
                    // and rows, and the four remembered callbacks, cast to the function types the
                    // screen takes.
                    DetailScreens.DetailContent(
                        listState,
                        "title",
                        " uiState.description",
                        3,
                        tags,
                        matchRows,
                        onTabSelected as (Any?) -> Unit,
                        onViewModeSelected as (Any?) -> Unit,
                        onNavigateBack as () -> Unit,
                        onTeamClick as (Any?) -> Unit,
                        null,
                        composer,
                        920128944
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            28 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws a 2 dp divider in the palette's divider color.
                    HorizontalDivider(null, 2.dp, AppPalette.dividerColor, composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }

            else -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same divider as index 28, drawn for every index without a branch of its own.
                    HorizontalDivider(null, 2.dp, AppPalette.dividerColor, composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
        }
    }
}
