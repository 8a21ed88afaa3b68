/*
 * Fixes at compile time which one of many school deployments this build of the app serves. The
 * Type enum lists the deployments and the static type field picks one. Other classes compare
 * Constants.type against a Type constant to switch layouts or behaviour;
 * AcademicYearFeeInfoAdapter, for instance, uses a late-fee row layout only when type is
 * DBBandlaguda.
 */
package com.alsania;

public class Constants {

    /**
     * Code checks these constants by identity, as in Constants.type ==
     * Constants.Type.DBBandlaguda. Renaming or removing a constant breaks every such comparison.
     * Reordering only changes the ordinal values.
     */
    public enum Type{
        KnowMySchool,DBBandlaguda,HolyAngelSalem,StJosephSalem,StGermanBengaluru,StClaretEMNarasannapeta,SacredHeartPUCollege,
        EbenezerMatHrSecSchoolKorattur,SacredHeartInstitutions,DonBoscoDimapur,StFrancisSchool,DonBoscoErragadda,HolyAngelMetricSalem,
        DonBoscoPannur,MontfortGuwahati,StSebastianMatricPallavarm,NirmalaMatricSchool,StJohnsSchool,StJosephSchoolKothanur,
        DonBoscoSchoolCoimbatore,MontfortAgartala,DonBoscoSchoolMuniguda,StPeterineJammu,AuxiliumSchoolKunnamangalam,
        WisdomMontfortSchoolBengaluru,DonBoscoSchoolEgmore,StMarysSchoolNalagonda,DeeptiSchoolRayagada,
        SFSPublicSchoolKumbalgodu,DonBoscoExcellenceChennai,HolyFamilySchoolNagari,DonBoscoPrimaryEgmore,StMarysSchoolBroadway,
        DonBoscoSchoolGuntupalli,DonBoscoGunadala,DonBoscoExcellenceTirupattur,DonBoscoPannurTM,NirmalaHighSchoolGarla,
        DonBoscoSchoolHerma,StJosephNagercoil,StPaulsSchoolNeyveli,StJosephWalajabad,DonBoscoThalavadi,ShanthinikethanSchoolArcot,
        DonBoscoErukkanchery,DonBoscoAyanavaram,AuxiliumKattappana,DonBoscoVellore,NazarethSchoolOoty,OurLadysNurserySchool,
        StBadesSchoolChennai,InfantJesusSchoolEdayansathu,ChristTheKingPublicSchool,StAnnesNurserySchoolKrishnagiri,
        FathimaNurserySchoolMathigiri,DonBoscoPuducherry,HolyAngelsNurseryTiruchengode,StJohnsMatricSalem,HolyFamilySchoolTrimulgherry,
        HolyMaryLakdikapul,StFrancisSecunderabad,StPhilomenaNewBhoiguda,StMarysKothagudem,JeyaraniMatricNethimedu,
        HolyAngelsTiruchengode,JaiKristaPahurbel,StJosephAcharapakkam,AuxiliumICSEBangalore,AuxiliumAngamaly,StCharlesTharamangalam,
        StVincentPallotti,PiusMemorialSchoolPune,HolyCrossMatricVellore,DonBoscoMatricTirupattur,StJosephConventCoonoor,
        DonBoscoCBSEGuntupalli,StJosephAcademyHosur,DonBoscoKolathur,BethlehemOoty,ImaculateCoimbatore,ImaculateCBSECoimbatore,
        DonBoscoAmkachi,ArulMalarMadurai,StJohnsMatricGudiyatham,StBedesAcademy,DonBoscoSayalgudi,DominicSavioSanthome,MontFortChennai,
        DonBoscoSchoolWyra,DonBoscoHighSchoolRavulapalem,DonBoscoMatricPeravallur,DonBoscoNalgonda,DominicSavioMatriculationBroadway,
        DonBoscoSchoolMariapuram,DonBoscoPrimarySchoolBroadway,KnowMySchoolDemo,KnowMySchoolTest,SAVSeniorSecSchoolVadakankullam,
        SAVMatricSchoolVadakkankullam,stJosephsHrSecSchoolPavunjur,christInternationalSchoolMalur,DonBoscoSchoolBaithalangso,
        DBSMangalagiri,Devagiricmipublicschool,DonBoscoMatricRedhills,DonBoscoSchoolPerambur,AmalaNurseryAndPrimarySchool,
        StLeonardiMatriculationSchool, ChristCMIPublicSchool, SagayaMathaMatricSchool, SacredHeartCentralSchool,
        MontfortSathyamangalam, AngelsonEarthSchool, ViswadeepthiCMIPublicSchool
    }

    /**
     * Being static final, this value settles every branch keyed on it for the whole build, with no
     * runtime switch. Pointing the app at another deployment means changing this one assignment.
     */
    public static final Type type = Type.ViswadeepthiCMIPublicSchool;
}
