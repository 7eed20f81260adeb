/*
 * JPA entity for the business_email_receive_record table: a received email's sender and receiver
 * accounts, subject, content and receive date, tagged with an agent's ibNo and name.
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
@Table(name = "business_email_receive_record")
public class BusinessEmailReceiveRecordTable implements Serializable {
    /**
     * Assigned by the database's identity column on insert, so it is null before the record is
     * saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String sentAccount;
    private String receiveAccount;
    private String subject;
    private String content;
    private Date receiveDate;
    private String agentIbNo;
    private String agentName;
}
