/*
 * A customer's email subscription record: the address, a subscribe flag held as an Integer, and
 * the time.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

import java.util.Date;

@Data
public class CustomEmailSubscribeRecordView {
    private Long id;
    private Long customId;
    private Long cId;
    private String email;
    private Integer subscribe;
    private Date addTime;
}
