package com.crm.rely.canal.handler;

import com.crm.rely.canal.model.CanalModel;

import org.slf4j.LoggerFactory;

/**
 * Takes the row changes of one table, each row as T (a row class, or Map of column to value).
 */
public interface EntryHandler<T> {

    default void insert(CanalModel canalModel, T t) throws Exception {
    }

    default void update(CanalModel canalModel, T before, T after) throws Exception {
    }

    default void delete(CanalModel canalModel, T t) throws Exception {
    }

    default void insertLogInfo(CanalModel canalModel, T t) {
        LoggerFactory.getLogger(getClass()).info("insert {}.{} {}", canalModel.getDatabase(), canalModel.getTable(), t);
    }

    default void updateLogInfo(CanalModel canalModel, T before, T after) {
        LoggerFactory.getLogger(getClass()).info("update {}.{} {} -> {}", canalModel.getDatabase(), canalModel.getTable(), before, after);
    }

    default void deleteLogInfo(CanalModel canalModel, T t) {
        LoggerFactory.getLogger(getClass()).info("delete {}.{} {}", canalModel.getDatabase(), canalModel.getTable(), t);
    }
}
