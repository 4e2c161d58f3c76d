package app.chat.state

class SayHiCountEvent
