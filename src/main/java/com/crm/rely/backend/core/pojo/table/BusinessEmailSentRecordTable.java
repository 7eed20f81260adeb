/*
 * JPA entity for the business_email_sent_record table: an email sent by an agent, identified by
 * agentId, ibNo and name, with the recipients held in the single String users, subject, content,
 * send date, an error message and the add IP and time.
 */
package com.crm.rely.backend.core.pojo.table;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "business_email_sent_record")
public class BusinessEmailSentRecordTable implements Serializable {
    /**
     * Filled by the database's identity column on insert; a new instance has a null id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long agentId;
    private String agentIbNo;
    private String agentName;
    private String users;
    private String subject;
    private String content;
    private Date sendDate;
    private String errorMsg;
    private String addIp;
    private Date addTime;
}
