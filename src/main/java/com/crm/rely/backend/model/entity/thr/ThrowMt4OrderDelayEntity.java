/*
 * Pairs an Mt4TradesTable row as it was before a change with the row as it is after.
 */
package com.crm.rely.backend.model.entity.thr;

import com.crm.rely.backend.model.pojo.table.Mt4TradesTable;

import lombok.Data;

@Data
public class ThrowMt4OrderDelayEntity {
    private Mt4TradesTable before;
    private Mt4TradesTable after;
}
