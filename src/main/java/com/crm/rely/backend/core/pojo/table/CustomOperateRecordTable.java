/*
 * Maps custom_operate_record, an audit row holding before and after content for one change to a
 * customer; build fills it from a CustomInfoTable.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "custom_operate_record")
public class CustomOperateRecordTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private Long cId;
    private Integer type;
    private String beforeContent;
    private String afterContent;
    private String operateName;
    private Integer operateUser;
    private Long addUser;
    private Date addTime;

    /**
     * Copies info's id into customId and its getCId value into cId, sets type, before, after and
     * addTime to now, and leaves operateName, operateUser, addUser and id null for the caller; a
     * null info throws NullPointerException.
     */
    public static CustomOperateRecordTable build(CustomInfoTable info, Integer type, String before, String after) {
        CustomOperateRecordTable table = new CustomOperateRecordTable();
        table.setCustomId(info.getId());
        table.setCId(info.getCId());
        table.setType(type);
        table.setBeforeContent(before);
        table.setAfterContent(after);
        table.setAddTime(new Date());
        return table;
    }
}
