package mapper

import app.chat.mapper.MessageMapper
import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.data.MessageDTO
import com.valrino.domain.chat.model.Message
import provider.ConstantProvider

/** [MessageMapper.toMessage] on this message. */
fun MessageDTO.toMessage(provider: ConstantProvider, config: ChatConfig) =
    MessageMapper.toMessage(this, provider, config)

/** [MessageMapper.copyWithReply] on this message. */
fun Message.copyWithReply(reply: Message?) = MessageMapper.copyWithReply(this, reply)
