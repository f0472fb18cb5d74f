/*
 * Lists the calls the activity makes on its presenter: counting and timing, speech and GIF setup,
 * lifecycle handling and record upload.
 */
package com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining

interface NoDeviceTrainingPresenter {
    /**
     * 语音播报次数完成
     */
    fun handleSpeak(str: String)

    /**
     * 设定时间增量
     */
    fun handleStartTime()

    /**
     * 设定计次逻辑
     */
    fun handleStartCount()

    /**
     * 停止计数
     */
    fun handleStop()

    /**
     * 释放内存
     */
    fun handleDestory()

    /**
     * 初始化tts和立刻学
     */
    fun handleInitGif(gifUrl:String)
    /**
     * Called once from otherCreateTasks, just before the GIF is loaded.
     */
    fun handleInitTTSData()
    /**
     * 添加传感器监听
     */
    fun handleResume()

    /**
     * 删除传感器监听
     */
    fun handlePause()

    /**
     * 上传训练结果
     */
    fun postTrainRecord(exercise_id:String)
}
