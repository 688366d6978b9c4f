package com.ixvera.harness.ui.mine.listener;

/**
 * 拖拽监听
 */
public interface DragListener {
    /**
     * 获取删除状态
     * @param deleteState
     */
    void deleteState(boolean deleteState);
    /**
     * 获取拖拽状态
     * @param isDragging
     */
    void dragState(boolean isDragging);
}
