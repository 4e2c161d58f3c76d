/*
 * Builds, once per process, the fixed table of bracketed emoji text tokens and their drawable
 * resources, plus a regex that matches any of them. The init block fills the ordered entry list,
 * copies it into a token-to-resource map, and joins the map's keys into an alternation pattern.
 * EmojiParser reads pattern to find tokens in text and emojiIndex to turn each match into a
 * resource id. All three fields are public vars that are derived only in init. Editing emojis
 * afterwards changes neither emojiIndex nor pattern, and editing emojiIndex does not rebuild
 * pattern.
 */
package e.n.b.d.emoji

import app.util.StringUtils
import sg.olaa.chat.R

class EmojiManager {

    /**
     * The holder adds no laziness of its own. instance is read from it while this companion
     * initialises, so the single manager is built on first use of EmojiManager.instance, and JVM
     * class initialisation guarantees that happens once.
     */
    companion object {
        private class EmojiManagerHolder {
            companion object {
                val instance: EmojiManager = EmojiManager()
            }
        }

        val instance: EmojiManager = EmojiManagerHolder.instance
    }

    /**
     * Entries are kept in insertion order, which is also the order the tokens appear in the regex
     * alternation.
     */
    var emojis: MutableList<EmojiEntry>
    /**
     * Maps token text to resource id. If a token were added twice, the later resource id would
     * replace the earlier one here while the list kept both entries.
     */
    var emojiIndex: MutableMap<String, Int>
    /**
     * This is empty only until init runs, which happens in the constructor, so callers never see
     * it empty.
     */
    var pattern: String = ""


    /**
     * Registers 94 tokens. Lookups use the token text exactly as written, which need not match the
     * drawable name: [/backsmile] maps to back_smile, and [/disapointment] maps to disappointment.
     */
    init {
        emojis = mutableListOf()
        emojiIndex = mutableMapOf()
        emojis.add(EmojiEntry("[/grin]", R.drawable.grin))
        emojis.add(EmojiEntry("[/big_smile]", R.drawable.big_smile))
        emojis.add(EmojiEntry("[/laugh]", R.drawable.laugh))
        emojis.add(EmojiEntry("[/smiling]", R.drawable.smiling))
        emojis.add(EmojiEntry("[/lol]", R.drawable.lol))
        emojis.add(EmojiEntry("[/sweat]", R.drawable.sweat))
        emojis.add(EmojiEntry("[/rofl]", R.drawable.rofl))
        emojis.add(EmojiEntry("[/laughing_cry]", R.drawable.laughing_cry))
        emojis.add(EmojiEntry("[/smile]", R.drawable.smile))
        emojis.add(EmojiEntry("[/backsmile]", R.drawable.back_smile))
        emojis.add(EmojiEntry("[/wink]", R.drawable.wink))
        emojis.add(EmojiEntry("[/sincere]", R.drawable.sincere))
        emojis.add(EmojiEntry("[/holy]", R.drawable.holy))
        emojis.add(EmojiEntry("[/lovely]", R.drawable.lovely))
        emojis.add(EmojiEntry("[/heartstruck]", R.drawable.heartstruck))
        emojis.add(EmojiEntry("[/star_smile]", R.drawable.star_smile))
        emojis.add(EmojiEntry("[/blow_kiss]", R.drawable.blow_kiss))
        emojis.add(EmojiEntry("[/kiss]", R.drawable.kiss))
        emojis.add(EmojiEntry("[/bright_smile]", R.drawable.bright_smile))
        emojis.add(EmojiEntry("[/happy_kiss]", R.drawable.happy_kiss))
        emojis.add(EmojiEntry("[/smile_kiss]", R.drawable.smile_kiss))
        emojis.add(EmojiEntry("[/happy_tounge]", R.drawable.happy_tounge))
        emojis.add(EmojiEntry("[/tounge]", R.drawable.tounge))
        emojis.add(EmojiEntry("[/wink_tounge]", R.drawable.wink_tounge))
        emojis.add(EmojiEntry("[/crazy]", R.drawable.crazy))
        emojis.add(EmojiEntry("[/haha]", R.drawable.haha))
        emojis.add(EmojiEntry("[/money]", R.drawable.money))
        emojis.add(EmojiEntry("[/hug]", R.drawable.hug))
        emojis.add(EmojiEntry("[/shy]", R.drawable.shy))
        emojis.add(EmojiEntry("[/quiet]", R.drawable.quiet))
        emojis.add(EmojiEntry("[/think]", R.drawable.think))
        emojis.add(EmojiEntry("[/zipper]", R.drawable.zipper))
        emojis.add(EmojiEntry("[/huh]", R.drawable.huh))
        emojis.add(EmojiEntry("[/straight_face]", R.drawable.straight_face))
        emojis.add(EmojiEntry("[/expressionless]", R.drawable.expressionless))
        emojis.add(EmojiEntry("[/no_mouth]", R.drawable.no_mouth))
        emojis.add(EmojiEntry("[/smirk]", R.drawable.smirk))
        emojis.add(EmojiEntry("[/unamused]", R.drawable.unamused))
        emojis.add(EmojiEntry("[/rolling_eyes]", R.drawable.rolling_eyes))
        emojis.add(EmojiEntry("[/grimace]", R.drawable.grimace))
        emojis.add(EmojiEntry("[/liar]", R.drawable.liar))
        emojis.add(EmojiEntry("[/relieved]", R.drawable.relieved))
        emojis.add(EmojiEntry("[/pensive]", R.drawable.pensive))
        emojis.add(EmojiEntry("[/sleepy]", R.drawable.sleepy))
        emojis.add(EmojiEntry("[/drool]", R.drawable.drool))
        emojis.add(EmojiEntry("[/sleep]", R.drawable.sleep))
        emojis.add(EmojiEntry("[/unwell]", R.drawable.unwell))
        emojis.add(EmojiEntry("[/fever]", R.drawable.fever))
        emojis.add(EmojiEntry("[/hurt]", R.drawable.hurt))
        emojis.add(EmojiEntry("[/nausea]", R.drawable.nausea))
        emojis.add(EmojiEntry("[/vomit]", R.drawable.vomit))
        emojis.add(EmojiEntry("[/sneez]", R.drawable.sneez))
        emojis.add(EmojiEntry("[/hot]", R.drawable.hot))
        emojis.add(EmojiEntry("[/cold]", R.drawable.cold))
        emojis.add(EmojiEntry("[/drunk]", R.drawable.drunk))
        emojis.add(EmojiEntry("[/dizzy]", R.drawable.dizzy))
        emojis.add(EmojiEntry("[/explode]", R.drawable.explode))
        emojis.add(EmojiEntry("[/cowboy]", R.drawable.cowboy))
        emojis.add(EmojiEntry("[/party]", R.drawable.party))
        emojis.add(EmojiEntry("[/cool]", R.drawable.cool))
        emojis.add(EmojiEntry("[/nerd]", R.drawable.nerd))
        emojis.add(EmojiEntry("[/monocle]", R.drawable.monocle))
        emojis.add(EmojiEntry("[/confused]", R.drawable.confused))
        emojis.add(EmojiEntry("[/worried]", R.drawable.worried))
        emojis.add(EmojiEntry("[/slight_frown]", R.drawable.slight_frown))
        emojis.add(EmojiEntry("[/frowning]", R.drawable.frowning))
        emojis.add(EmojiEntry("[/amaze]", R.drawable.amaze))
        emojis.add(EmojiEntry("[/hushed]", R.drawable.hushed))
        emojis.add(EmojiEntry("[/astonished]", R.drawable.astonished))
        emojis.add(EmojiEntry("[/flushed]", R.drawable.flushed))
        emojis.add(EmojiEntry("[/pleading]", R.drawable.pleading))
        emojis.add(EmojiEntry("[/frown_mouth]", R.drawable.frown_mouth))
        emojis.add(EmojiEntry("[/anguished]", R.drawable.anguished))
        emojis.add(EmojiEntry("[/fearful]", R.drawable.fearful))
        emojis.add(EmojiEntry("[/anxious]", R.drawable.anxious))
        emojis.add(EmojiEntry("[/disappointed]", R.drawable.disappointed))
        emojis.add(EmojiEntry("[/dissapointed_cry]", R.drawable.dissapointed_cry))
        emojis.add(EmojiEntry("[/big_cry]", R.drawable.big_cry))
        emojis.add(EmojiEntry("[/shocked]", R.drawable.shocked))
        emojis.add(EmojiEntry("[/confounded]", R.drawable.confounded))
        emojis.add(EmojiEntry("[/persevering]", R.drawable.persevering))
        emojis.add(EmojiEntry("[/disapointment]", R.drawable.disappointment))
        emojis.add(EmojiEntry("[/cold_sweat]", R.drawable.cold_sweat))
        emojis.add(EmojiEntry("[/weary]", R.drawable.weary))
        emojis.add(EmojiEntry("[/very_tired]", R.drawable.very_tired))
        emojis.add(EmojiEntry("[/yawn]", R.drawable.yawn))
        emojis.add(EmojiEntry("[/bulls]", R.drawable.bulls))
        emojis.add(EmojiEntry("[/pouting]", R.drawable.pouting))
        emojis.add(EmojiEntry("[/angry]", R.drawable.angry))
        emojis.add(EmojiEntry("[/swearing]", R.drawable.swearing))
        emojis.add(EmojiEntry("[/devil]", R.drawable.devil))
        emojis.add(EmojiEntry("[/love]", R.drawable.love))
        emojis.add(EmojiEntry("[/kiss_mark]", R.drawable.kiss_mark))
        emojis.add(EmojiEntry("[/broken]", R.drawable.broken))

        // Fills the map in list order. The pattern built next from these keys would be, with only
        // [/grin] and [/lol], (\[/grin\]|\[/lol\]). Each token must end with its own closing
        // bracket, so [/smile] cannot match inside [/smile_kiss], and alternation order does not
        // affect matches. Only square brackets are escaped, so a new token containing another
        // regex metacharacter such as . or ( would change what the pattern matches.
        for (e in emojis) {
            emojiIndex[e.nameChars] = e.resId
        }

        // alternation of all emoji names, with the brackets escaped for the regex
        pattern = "(" + StringUtils.join(emojiIndex.keys, "|")?.replace("[", "\\[")?.replace("]", "\\]") + ")"
    }

}
