package com.crm.rely.backend.model.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "vaultody_transaction_item")
public class TransactionItemTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String itemId;
    private String vaultId;
    private String direction;
    private String amount;
    private String unit;
    private String status;
    private String transactionId;
    private String recipientAddress;
    private String senderAddress;
    private Long createdTimestamp;
}
