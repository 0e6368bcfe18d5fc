package listener

/**
 * Only a successful add is reported; there is no callback for failure.
 */
interface AddPeerListener {

    /**
     * 添加节点成功
     *
     * @param uuid
     */
    fun addSucceed(uuid: String)
}
