package com.crm.rely.canal.model;

import lombok.Data;

/**
 * Where a row change came from.
 */
@Data
public class CanalModel {
    private String database;
    private String table;
    private long executeTime;
}
