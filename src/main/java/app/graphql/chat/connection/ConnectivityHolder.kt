package app.graphql.chat.connection

import app.graphql.chat.ConnectivityReceiver

/** The connectivity receiver MainViewModel registered, kept so that onCleared can unregister it. */
object ConnectivityHolder {
    var receiver: ConnectivityReceiver? = null
}
