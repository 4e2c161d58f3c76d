package app.sayhi.model

/**
 * The quick say-hi suggestion for one user (GetQuickSayHiQuery): the word offered, the text of
 * its button and its id.
 */
class GreetingData {
    var id: String = ""
    var word: String = ""
    var buttonWord: String = ""
}
